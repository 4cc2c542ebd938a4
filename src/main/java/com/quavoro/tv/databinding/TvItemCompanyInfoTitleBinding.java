package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.salaryview.SalaryView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Combines two nested bindings, filterContainer and stateContainer, with a tab indicator, salary
 * view and pager. All are fixed once constructed.
 */
public final class TvItemCompanyInfoTitleBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TvMergeFilterContainerBinding filterContainer;

  @NonNull
  public final ShapeView divider;

  @NonNull
  public final TvItemStateContainerBinding stateContainer;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final SalaryView salaryView;

  @NonNull
  public final ViewPager2 pager;

  public TvItemCompanyInfoTitleBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TvMergeFilterContainerBinding filterContainer,
      @NonNull TvItemStateContainerBinding stateContainer, @NonNull MagicIndicator tabIndicator,
      @NonNull SalaryView salaryView, @NonNull ShapeView divider, @NonNull ViewPager2 pager) {
    // Fields are set in declaration order, but the constructor takes divider after salaryView.
    // Callers must follow the parameter list, not the field list.
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.divider = divider;
    this.stateContainer = stateContainer;
    this.tabIndicator = tabIndicator;
    this.salaryView = salaryView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
