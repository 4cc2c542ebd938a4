// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: one group of a profile query.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    final V2TIMGroupInfo groupInfo = new V2TIMGroupInfo();

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }
}
