// Stand-in for the Meiqia customer-chat callback (com.meiqia.core.callback.OnFailureCallBack), not served by any
// registry.
package com.meiqia.core.callback;

public interface OnFailureCallBack {
    void onFailure(int code, String message);
}
