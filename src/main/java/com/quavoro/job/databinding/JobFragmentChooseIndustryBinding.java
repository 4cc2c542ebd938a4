/*
 * Holds the views of the job_fragment_choose_industry layout: a ConstraintLayout root, an icon,
 * three lists, a search input, a content layout, a tab layout, a state layout, a title and a
 * pager. Its single inflate method builds the tree and fills the constructor straight from
 * findViewById calls. There is no bind step and no check that each view exists.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quavoro.job.R;
import com.quavoro.shape.widget.ShapeLinearLayout;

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
     * Parameter order (iconView, firstList, secondList, searchInput, contentLayout, thirdList,
     * tabLayout, stateLayout, titleText, industryPager) differs from field order; the three
     * RecyclerView parameters share a type, so swapping them compiles.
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

    /**
     * parent goes to the inflater for layout params and, when attachToParent is true, must be
     * non-null since addView is called on it directly.
     */
    @NonNull
    public static JobFragmentChooseIndustryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_fragment_choose_industry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each findViewById result is cast to its parameter type through generic inference, so an
        // absent ID leaves that field null and a view of the wrong class throws ClassCastException
        // here. findViewById also matches the root itself, whereas the ViewBindings lookups in the
        // other bindings search only beneath the root.
        return new JobFragmentChooseIndustryBinding((ConstraintLayout) root, root.findViewById(R.id.icon_view),
                root.findViewById(R.id.first_list), root.findViewById(R.id.second_list),
                root.findViewById(R.id.search_input), root.findViewById(R.id.content_layout),
                root.findViewById(R.id.third_list), root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.state_layout), root.findViewById(R.id.title_text),
                root.findViewById(R.id.industry_pager));
    }
}
