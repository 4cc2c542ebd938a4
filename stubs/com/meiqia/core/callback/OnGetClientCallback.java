// Stand-in for the Meiqia customer-chat callback (com.meiqia.core.callback.OnGetClientCallback), not served by any
// registry.
package com.meiqia.core.callback;

public interface OnGetClientCallback extends OnFailureCallBack {
}
