package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeButton;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * Holds a ConstraintLayout root and seven child views. The constructor performs no checks, so
 * callers must pass non-null views from the same inflated tree. The final fields cannot be rebound
 * afterwards.
 */
public final class JobActivityReportBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ShapeButton shapeButton;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final ShapeEditText editText;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView labelTextView;

    public JobActivityReportBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayout,
            @NonNull ShapeButton shapeButton,
            @NonNull AppCompatTextView textView,
            @NonNull AppPrimaryButton primaryButton,
            @NonNull ShapeEditText editText,
            @NonNull CustomTitleBar titleBar,
            @NonNull TextView labelTextView
    ) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.shapeButton = shapeButton;
        this.textView = textView;
        this.primaryButton = primaryButton;
        this.editText = editText;
        this.titleBar = titleBar;
        this.labelTextView = labelTextView;
    }

    /**
     * Returns the root as a plain View, per ViewBinding.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
