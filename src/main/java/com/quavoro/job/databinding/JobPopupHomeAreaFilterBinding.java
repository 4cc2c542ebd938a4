package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.job.ui.common.JobFilterView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds the home area filter popup: a filter view, a footer with clear and confirm actions, and a
 * title, under a StateFrameLayout root.
 */
public final class JobPopupHomeAreaFilterBinding implements ViewBinding {

    @NonNull
    public final AppPrimaryButton confirmButton;

    @NonNull
    public final ShapeTextView clearText;

    @NonNull
    public final JobFilterView filterView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final StateFrameLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views as given. getRoot returns the StateFrameLayout passed as rootView.
     */
    public JobPopupHomeAreaFilterBinding(
            @NonNull final StateFrameLayout rootView,
            @NonNull final AppPrimaryButton confirmButton,
            @NonNull final ShapeTextView clearText,
            @NonNull final JobFilterView filterView,
            @NonNull final LinearLayout footerLayout,
            @NonNull final TextView titleText) {
        this.rootLayout = rootView;
        this.confirmButton = confirmButton;
        this.clearText = clearText;
        this.filterView = filterView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
