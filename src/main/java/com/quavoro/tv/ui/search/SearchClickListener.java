/*
 * Click handler that brings up the soft keyboard for the search screen's text field, passing 0 as
 * the flags argument along with the binding's editText.
 */
package com.quavoro.tv.ui.search;

import android.view.View;

import com.quavoro.ktutils.core.KeyboardExtKt;
import com.quavoro.tv.databinding.TvActivitySearchBinding;

public final class SearchClickListener implements View.OnClickListener {
    public final TvActivitySearchBinding binding;

    public SearchClickListener(TvActivitySearchBinding tvActivitySearchBinding) {
        this.binding = tvActivitySearchBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KeyboardExtKt.showSoftInput(0, this.binding.editText);
    }
}
