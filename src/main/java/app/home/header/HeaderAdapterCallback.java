/*
 * Adapts the header adapter's hot-enterprise listener to a Kotlin no-argument function. On each
 * invoke it looks the listener up on the adapter, so one set after construction is used, passes it
 * 7 if it is set, and returns Unit as Function0 requires.
 */
package app.home.header;

import com.quavoro.message.ui.home.MsgHomeCallback;
import com.quavoro.message.ui.home.adapter.HeaderAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeaderAdapterCallback implements Function0 {
    public final int mode;
    public final HeaderAdapter adapter;

    public HeaderAdapterCallback(HeaderAdapter headerAdapter, int mode) {
        this.mode = mode;
        this.adapter = headerAdapter;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and any other mode take the same steps, so the mode does not change the outcome.
        switch (mode) {
            case 0:
                MsgHomeCallback msgHomeCallback = adapter.getHotEnterpriseListener();
                if (msgHomeCallback != null) {
                    msgHomeCallback.invoke(7);
                }
                return Unit.INSTANCE;
            default:
                MsgHomeCallback msgHomeCallback2 = adapter.getHotEnterpriseListener();
                if (msgHomeCallback2 != null) {
                    msgHomeCallback2.invoke(7);
                }
                return Unit.INSTANCE;
        }
    }
}
