// Stand-in for the Shanyan one-tap login result listener (com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener),
// not served by any registry. Code 1000 carries the login token in the JSON result.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
