package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind or inflate helper. The constructor stores the given views as they are, including
 * nulls.
 */
public final class TvPopupInternFilterBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final AppCompatTextView titleText;
    public final RecyclerView filterList;

    public TvPopupInternFilterBinding(
            FrameLayout rootLayout,
            AppCompatTextView titleText,
            RecyclerView filterList) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.filterList = filterList;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
