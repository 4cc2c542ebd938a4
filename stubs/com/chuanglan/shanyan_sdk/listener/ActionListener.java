// Stand-in for the Shanyan one-tap login page action listener (com.chuanglan.shanyan_sdk.listener.ActionListener),
// not served by any registry. The method name is the one the app's code overrides.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
