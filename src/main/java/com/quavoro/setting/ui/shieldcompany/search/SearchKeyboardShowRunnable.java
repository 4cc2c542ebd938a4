/*
 * Runnable that shows the soft keyboard for the search activity's input field, reading the field
 * from the activity's binding when it runs.
 */
package com.quavoro.setting.ui.shieldcompany.search;

import com.quavoro.ktutils.core.KeyboardExtKt;

public final class SearchKeyboardShowRunnable implements Runnable {
    public final SearchActivity activity;

    public SearchKeyboardShowRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        KeyboardExtKt.showSoftInput(0, activity.getBinding().searchInput);
    }
}
