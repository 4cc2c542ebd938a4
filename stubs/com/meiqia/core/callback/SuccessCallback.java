// Stand-in for the Meiqia customer-chat callback (com.meiqia.core.callback.SuccessCallback), not served by any
// registry.
package com.meiqia.core.callback;

public interface SuccessCallback extends OnFailureCallBack {
    void onSuccess();
}
