/*
 * Adapter that implements both the success interface n6 and OnFailureCallBack over one
 * SuccessCallback. Each event goes to an overload of v6.a together with that callback: success
 * with the JSON body and raw response, failure with the status code and error text.
 */
package app.chat.callbacks;

import com.meiqia.core.callback.OnFailureCallBack;
import com.meiqia.core.callback.SuccessCallback;
import com.meiqia.core.n6;
import com.meiqia.core.v6;

import okhttp3.Response;

import org.json.JSONObject;

/** Передаёт успех (n6) и ошибку (OnFailureCallBack) в v6 вместе с SuccessCallback. */
public final class SuccessCallbackForwarder implements n6, OnFailureCallBack {
    public final SuccessCallback callback;

    public SuccessCallbackForwarder(SuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(JSONObject response, Response rawResponse) {
        v6.a(callback, response, rawResponse);
    }

    @Override
    public void onFailure(int statusCode, String errorResponse) {
        v6.a(callback, statusCode, errorResponse);
    }
}
