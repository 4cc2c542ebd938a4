/*
 * Click listener whose onClick ignores every click, so attaching it adds no behaviour.
 */
package com.quavoro.tv.ui.live.interactive;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
