package com.quavoro.job.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Holds three RecyclerViews, a ViewPager2 and a StateFrameLayout. getRoot() returns the
 * ConstraintLayout rootLayout.
 */
public final class JobFragmentChooseIndustryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ViewPager2 industryPager;

    @NonNull
    public final ShapeLinearLayout tabLayout;

    @NonNull
    public final StateFrameLayout stateLayout;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Constructor order differs from field order: thirdList comes after contentLayout, and
     * industryPager is last. firstList, secondList and thirdList are all RecyclerView, so
     * misplacing one compiles and silently binds the wrong list.
     */
    public JobFragmentChooseIndustryBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconView, @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList, @NonNull EditText searchInput,
            @NonNull LinearLayout contentLayout, @NonNull RecyclerView thirdList,
            @NonNull ShapeLinearLayout tabLayout, @NonNull StateFrameLayout stateLayout,
            @NonNull AppCompatTextView titleText, @NonNull ViewPager2 industryPager) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.thirdList = thirdList;
        this.tabLayout = tabLayout;
        this.stateLayout = stateLayout;
        this.titleText = titleText;
        this.industryPager = industryPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
