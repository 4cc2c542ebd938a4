package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.salaryview.SalaryView;
import com.quavoro.shape.widget.ShapeRelativeLayout;

/**
 * Three AppCompatTextViews, a RoundImageView and a SalaryView sit under a ShapeRelativeLayout
 * root.
 */
public final class TvItemReserveInternBinding implements ViewBinding {

    public final ShapeRelativeLayout rootView;
    public final AppCompatTextView textView;

    public final AppCompatTextView secondTextView;

    public final AppCompatTextView thirdTextView;

    public final RoundImageView imageView;

    public final SalaryView salaryView;

    /**
     * The three AppCompatTextView arguments come first in a fixed order; swapping them still
     * compiles.
     */
    public TvItemReserveInternBinding(ShapeRelativeLayout rootView, AppCompatTextView textView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, RoundImageView imageView, SalaryView salaryView) {
        this.rootView = rootView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.imageView = imageView;
        this.salaryView = salaryView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
