package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.salaryview.SalaryView;
import com.quavoro.tagview.SingleLineTagView;

/**
 * Binding for a deliver-recommend item. The root RelativeLayout is what getRoot returns.
 */
public final class JobItemDeliverRecommendBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final AppCompatImageView icon;

    public final View divider;

    public final FrameLayout imageContainer;

    public final RoundImageView avatar;

    public final SingleLineTagView tagView;

    public final TextView title;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView company;

    public final TextView location;

    public final TextView date;

    public final SalaryView salary;

    public final View actionView;

    /**
     * Arguments are assigned by position. Several share a type, so a swap still compiles: the two
     * AppCompatTextViews become subtitle then company, and the three TextViews become title,
     * location, then date.
     */
    public JobItemDeliverRecommendBinding(
            RelativeLayout relativeLayout,
            AppCompatImageView appCompatImageView,
            View view,
            FrameLayout frameLayout,
            RoundImageView roundImageView,
            SingleLineTagView singleLineTagView,
            TextView textView,
            AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2,
            TextView textView2,
            TextView textView3,
            SalaryView salaryView,
            View view2
    ) {
        // The first argument is the layout root. getRoot hands out this view, so it must be the
        // inflated top-level view.
        this.rootLayout = relativeLayout;
        this.icon = appCompatImageView;
        this.divider = view;
        this.imageContainer = frameLayout;
        this.avatar = roundImageView;
        this.tagView = singleLineTagView;
        this.title = textView;
        this.subtitle = appCompatTextView;
        this.company = appCompatTextView2;
        this.location = textView2;
        this.date = textView3;
        this.salary = salaryView;
        this.actionView = view2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
