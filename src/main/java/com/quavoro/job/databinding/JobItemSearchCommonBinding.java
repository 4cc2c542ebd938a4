package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one common search result row: an icon and a title inside a LinearLayout. getRoot returns
 * that LinearLayout.
 */
public final class JobItemSearchCommonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the given views as they are. Nothing is looked up or null-checked here.
     */
    public JobItemSearchCommonBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final ImageView iconImage,
            @NonNull final TextView titleText) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
