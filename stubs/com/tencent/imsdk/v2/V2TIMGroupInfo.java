// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMGroupInfo): a group's id and custom fields.
package com.tencent.imsdk.v2;

import java.util.Map;

public class V2TIMGroupInfo {
    private final String groupID;
    private final Map<String, byte[]> customInfo;

    public V2TIMGroupInfo(String groupID, Map<String, byte[]> customInfo) {
        this.groupID = groupID;
        this.customInfo = customInfo;
    }

    public String getGroupID() {
        return groupID;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
