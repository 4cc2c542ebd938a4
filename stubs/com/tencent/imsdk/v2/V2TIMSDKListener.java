// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: the session's events.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    /** The signature the user logged in with is no longer accepted. */
    public void onUserSigExpired() {
    }
}
