/*
 * Failure callback that holds the request context captured at construction. When onFailure fires,
 * it forwards that context, the status code and the response to one of two static v6 handlers,
 * picked by type.
 */
package app.chat.callbacks;

import com.meiqia.core.callback.OnFailureCallBack;
import com.meiqia.core.callback.OnGetClientCallback;
import com.meiqia.core.p6;
import com.meiqia.core.v6;

import java.util.Map;

/** Передаёт ошибку в один из двух обработчиков v6, выбранный по номеру. */
public final class MeiqiaFailureDispatcher implements OnFailureCallBack {
    public final int type;
    public final v6 owner;
    public final int requestId;
    public final Object extra;
    public final OnFailureCallBack callback;

    public MeiqiaFailureDispatcher(v6 owner, int requestId, Object extra, OnFailureCallBack callback,
                                   int type) {
        this.type = type;
        this.owner = owner;
        this.requestId = requestId;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String response) {
        // Type 0 needs extra to be a Map and callback a p6. Any other type needs a String and an
        // OnGetClientCallback, or the casts throw ClassCastException.
        switch (type) {
            case 0:
                v6.forwardRequestFailure(owner, requestId, (Map) extra, (p6) callback, statusCode, response);
                break;
            default:
                v6.forwardGetClientFailure(owner, requestId, (String) extra, (OnGetClientCallback) callback,
                        statusCode, response);
                break;
        }
    }
}
