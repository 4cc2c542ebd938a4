package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TvItemWinnersContentBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView textView;

    public final TextView secondTextView;

    /**
     * textView and secondTextView have the same type, so swapping the arguments compiles without
     * error.
     */
    public TvItemWinnersContentBinding(LinearLayout rootView, TextView textView, TextView secondTextView) {
        this.rootView = rootView;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
