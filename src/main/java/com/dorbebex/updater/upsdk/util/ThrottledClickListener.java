/*
 * Forwards a click only when more than 800 ms have passed since the last forwarded one.
 */
package com.dorbebex.updater.upsdk.util;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // Because of Math.abs, a clock set back by more than 800 ms also lets a click through.
        if (Math.abs(now - lastClickTime) > 800) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }
    public abstract void onSingleClick(View v);
}
