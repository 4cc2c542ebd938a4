// Stand-in for the Shanyan one-tap login init listener (com.chuanglan.shanyan_sdk.listener.InitListener), not served
// by any registry. Code 1022 means the SDK is ready.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
