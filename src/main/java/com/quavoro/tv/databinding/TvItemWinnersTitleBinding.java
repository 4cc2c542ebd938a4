package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout root with a single bound TextView.
 */
public final class TvItemWinnersTitleBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView textView;

    public TvItemWinnersTitleBinding(LinearLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
