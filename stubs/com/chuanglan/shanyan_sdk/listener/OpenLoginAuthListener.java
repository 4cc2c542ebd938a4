// Stand-in for the Shanyan listener told whether the one-tap login page opened
// (com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener), not served by any registry.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
