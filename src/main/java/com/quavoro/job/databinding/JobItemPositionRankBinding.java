/*
 * Holds the ConstraintLayout root of a position rank item with its salary view, rank icon, two
 * rank texts and a divider. It has no inflate or bind, so callers build it from views they already
 * found, and getRoot returns the root given to the constructor.
 */
package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.salaryview.SalaryView;

public final class JobItemPositionRankBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final SalaryView salary;

    public final ImageView rankIcon;

    public final AppCompatTextView rankTitle;

    public final AppCompatTextView rankSubtitle;

    public final View divider;

    /**
     * rankTitle and rankSubtitle share a type, so their order in the call decides which text is
     * which.
     */
    public JobItemPositionRankBinding(
            ConstraintLayout constraintLayout,
            SalaryView salaryView,
            ImageView imageView,
            AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2,
            View view
    ) {
        this.rootLayout = constraintLayout;
        this.salary = salaryView;
        this.rankIcon = imageView;
        this.rankTitle = appCompatTextView;
        this.rankSubtitle = appCompatTextView2;
        this.divider = view;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
