/*
 * Reacts to a LiveData change on the live screen by showing a toast, ignoring the emitted value.
 * Kind 0 also marks the current live detail's lucky draw state as 2 before its toast. Any other
 * kind only shows a different fixed message.
 */
package com.quavoro.tv.ui.live;

import androidx.lifecycle.Observer;

import com.quavoro.ktutils.core.ToastExtKt;
import com.quavoro.tv.model.LiveDetailModel;

public final class LiveDetailObserver implements Observer {
    public final int kind;
    public final LiveActivityHelper helper;

    public LiveDetailObserver(LiveActivityHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0: {
                LiveActivityHelper helper = this.helper;
                // The current detail is read from the view model rather than from the observed
                // value, so it may come from a different source than the one that triggered this
                // call.
                LiveDetailModel model = (LiveDetailModel) helper.activity.getViewModel().liveDetail.OooO0Oo();

                if (model != null) {
                    // This changes the held model in place without posting a new value, so
                    // observers of liveDetail are not told of the change.
                    model.luckyDrawState = 2;
                }

                ToastExtKt.showToast(helper.activity, "参与成功");
                return;
            }

            default: {
                LiveActivityHelper helper = this.helper;
                ToastExtKt.showToast(helper.activity, "已向面试官表达强烈意愿，请耐心等待～");
                return;
            }
        }
    }
}
