/*
 * Applies system-bar insets to the name-edit screen by giving its root view top and bottom padding
 * equal to the inset values, with zero side padding.
 */
package com.quavoro.tv.ui.setting;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final UpdateNameActivity activity;

    public WindowInsetsListener(UpdateNameActivity updateNameActivity) {
        this.activity = updateNameActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = cn.jiguang.ah.OutlinedHelpers.getInsets(view, "<unused var>", windowInsetsCompat, 7, "getInsets(...)");
        // Any padding the root already had, including side padding, is replaced by these four
        // values.
        this.activity.getBinding().getRoot().setPadding(0, insets.top, 0, insets.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
