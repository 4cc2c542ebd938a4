// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: a group's profile.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMGroupInfo {
    String groupID = "";
    final Map<String, byte[]> customInfo = new HashMap<>();

    public String getGroupID() {
        return groupID;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
