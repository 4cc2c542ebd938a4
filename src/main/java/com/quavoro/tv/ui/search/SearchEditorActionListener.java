/*
 * Handles the keyboard action on the search field, and only the search action is consumed. An
 * empty query shows a toast. A non-empty query hides the keyboard, starts the search in the
 * activity's view model and logs an analytics event.
 */
package com.quavoro.tv.ui.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.quavoro.dalibrary.DAHelper;
import com.quavoro.ktutils.core.KeyboardExtKt;
import com.quavoro.ktutils.core.ToastExtKt;
import com.quavoro.tv.databinding.TvActivitySearchBinding;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final TVSearchActivity activity;
    public final TvActivitySearchBinding binding;

    public SearchEditorActionListener(TvActivitySearchBinding binding, TVSearchActivity activity) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled;
        // 3 is the IME "search" action
        if (actionId != 3) {
            // Returning false for other actions lets the system apply its default handling.
            return false;
        }
        CharSequence text = v.getText();
        // Null and zero-length text are treated alike, while whitespace-only text counts as
        // non-empty and is searched.
        if (text == null || text.length() == 0) {
            ToastExtKt.showToast(this.activity, "请输入搜索内容");
            handled = true;
        } else {
            KeyboardExtKt.hideSoftInputFromView(this.binding.editText);
            this.activity.getViewModel().search(v.getText().toString());
            handled = true;
            this.activity.getDaPage().addEvent("tv_search", "tv_1000016", null, null, null, null, null, null, null, null);
        }
        return handled;
    }
}
