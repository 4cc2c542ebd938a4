/*
 * Adapts switch changes to a PushSwitchAction callback, boxing the primitive checked flag into a
 * Boolean before invoking it on every change.
 */
package com.quavoro.setting.ui.push;

import com.quavoro.switchbutton.OnSwitchChangeListener;

public final class PushSwitchChangeListener implements OnSwitchChangeListener {
    public final PushSwitchAction callback;

    public PushSwitchChangeListener(PushSwitchAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onSwitchChanged(boolean enable) {
        Boolean checked = enable;
        callback.invoke(checked);
    }
}
