/*
 * Forwards each JSON result to the listener held in delegate, and drops the result when delegate
 * is null.
 */
package apm.sdk.hybrid.monitor.webview;

import org.json.JSONObject;

public  class DelegatingJsonListener implements JsonListener {
    public JsonListener delegate;

    @Override
    public final void onResult(JSONObject result) {
        JsonListener listener = this.delegate;
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
