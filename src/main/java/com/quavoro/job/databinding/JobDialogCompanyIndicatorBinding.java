package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

/**
 * Holds an IndicatorView and companyPager side by side. The binding keeps both views but sets up
 * no link between them.
 */
public final class JobDialogCompanyIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final ViewPager2 companyPager;

    public JobDialogCompanyIndicatorBinding(@NonNull LinearLayout rootLayout,
            @NonNull IndicatorView indicatorView, @NonNull ViewPager2 companyPager) {
        this.rootLayout = rootLayout;
        this.indicatorView = indicatorView;
        this.companyPager = companyPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
