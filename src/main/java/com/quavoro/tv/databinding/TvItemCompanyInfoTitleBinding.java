/*
 * Binds the tv_item_company_info_title layout: a ShapeConstraintLayout root, two included subtrees
 * each wrapped in its own binding (filter_container and state_container), and four views, among
 * them a tab indicator, a salary view and a ViewPager2. bind finds each id in order, wrapping each
 * included container as soon as it is found, and throws on the first missing id. The two nested
 * bindings are built inside bind, so their own checks run during this one.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.salaryview.SalaryView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TvItemCompanyInfoTitleBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * A binding rather than a view: the filter_container subtree is reached through it.
   */
  @NonNull
  public final TvMergeFilterContainerBinding filterContainer;

  @NonNull
  public final ShapeView divider;

  /**
   * A binding for the state_container subtree, built by bind from the view found under this root.
   */
  @NonNull
  public final TvItemStateContainerBinding stateContainer;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final SalaryView salaryView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Parameter order (filterContainer, stateContainer, tabIndicator, salaryView, divider, pager)
   * differs from both the field order and the lookup order; bind passes arguments by position, so
   * all three must stay in agreement.
   */
  public TvItemCompanyInfoTitleBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TvMergeFilterContainerBinding filterContainer,
      @NonNull TvItemStateContainerBinding stateContainer, @NonNull MagicIndicator tabIndicator,
      @NonNull SalaryView salaryView, @NonNull ShapeView divider, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.divider = divider;
    this.stateContainer = stateContainer;
    this.tabIndicator = tabIndicator;
    this.salaryView = salaryView;
    this.pager = pager;
  }

  @NonNull
  public static TvItemCompanyInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemCompanyInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.tv_item_company_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemCompanyInfoTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break reports the view that was missing.
      id = R.id.filter_container;
      View filterContainerView = ViewBindings.findChildViewById(rootView, id);
      if (filterContainerView == null) {
        break missingId;
      }
      // filter_container is fetched as a plain View and wrapped right away; an exception from this
      // nested bind propagates before divider and the later ids are checked.
      TvMergeFilterContainerBinding filterContainer = TvMergeFilterContainerBinding.bind(filterContainerView);

      id = R.id.divider;
      ShapeView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.state_container;
      View stateContainerView = ViewBindings.findChildViewById(rootView, id);
      if (stateContainerView == null) {
        break missingId;
      }
      // As with the filter container, this nested bind runs before tab_indicator, salary_view and
      // pager are looked up, so its failure comes first.
      TvItemStateContainerBinding stateContainer = TvItemStateContainerBinding.bind(stateContainerView);

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.salary_view;
      SalaryView salaryView = ViewBindings.findChildViewById(rootView, id);
      if (salaryView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Requires a ShapeConstraintLayout root; any other root type throws ClassCastException.
      return new TvItemCompanyInfoTitleBinding((ShapeConstraintLayout) rootView, filterContainer, stateContainer, tabIndicator, salaryView, divider, pager);
    }
    // Builds the message from the name of the failed id; this path never builds a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
