package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * rootView and linearLayout are both LinearLayouts; the ProgressBar is exposed alongside them.
 */
public final class TvLayoutVideoPlayerChangeBrightnessBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout linearLayout;

    public final ProgressBar progressBar;

    public TvLayoutVideoPlayerChangeBrightnessBinding(LinearLayout rootView, LinearLayout linearLayout, ProgressBar progressBar) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
