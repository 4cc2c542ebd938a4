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
        int i = TVSearchActivity.INITIAL_VALUE;
        // Only raises the keyboard for editText. No search is started from this click.
        KeyboardExtKt.showKeyboard(0, this.binding.editText);
    }
}
