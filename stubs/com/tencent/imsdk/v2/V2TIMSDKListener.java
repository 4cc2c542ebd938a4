// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMSDKListener); see V2TIMManager.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onUserSigExpired() {
    }
}
