// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMGroupManager); see V2TIMManager. Group lookups fail: there
// is no IM service here.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager.fail(callback);
    }
}
