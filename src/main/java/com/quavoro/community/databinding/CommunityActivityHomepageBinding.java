/*
 * Wraps layout community_activity_homepage, whose root is a CoordinatorLayout, exposing its
 * collapsing toolbar, title bar, indicator, state frame and two ViewPager2 instances. inflate
 * always routes through bind, so a view tree inflated elsewhere can be bound the same way. All six
 * child views are required. The first one not found stops binding with a NullPointerException that
 * names its resource ID.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.zhpan.indicator.IndicatorView;

public final class CommunityActivityHomepageBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CustomTitleBar titleBar;

    public final IndicatorView indicator;

    public final StateFrameLayout stateFrame;

    /**
     * pager and contentPager share a type. They are told apart only by the ID each is looked up
     * with in bind, so swapping those IDs would still compile and silently swap the fields.
     */
    public final ViewPager2 pager;

    public final ViewPager2 contentPager;

    public CommunityActivityHomepageBinding(CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbarLayout, CustomTitleBar customTitleBar, IndicatorView indicatorView, StateFrameLayout stateFrameLayout, ViewPager2 viewPager2, ViewPager2 viewPager22) {
        this.rootLayout = coordinatorLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.titleBar = customTitleBar;
        this.indicator = indicatorView;
        this.stateFrame = stateFrameLayout;
        this.pager = viewPager2;
        this.contentPager = viewPager22;
    }

  @NonNull
  public static CommunityActivityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent does not reach the inflater. With true, parent.addView attaches the root
    // afterwards, and a null parent would throw there.
    View root = inflater.inflate(R.layout.community_activity_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityHomepageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order. The id variable records which step failed, and
      // getResourceName turns it into the name shown in the exception.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbarFound = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarFound == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBarFound = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFound == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicatorFound = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFound == null) {
        break missingId;
      }

      id = R.id.state_frame;
      StateFrameLayout stateFrameFound = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameFound == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pagerFound = ViewBindings.findChildViewById(rootView, id);
      if (pagerFound == null) {
        break missingId;
      }

      id = R.id.content_pager;
      ViewPager2 contentPagerFound = ViewBindings.findChildViewById(rootView, id);
      if (contentPagerFound == null) {
        break missingId;
      }
      // The constructor receives the two pagers as pager then contentPager, matching the lookups
      // just above. The root cast throws ClassCastException if the top view is not a
      // CoordinatorLayout.
      return new CommunityActivityHomepageBinding((CoordinatorLayout) rootView, collapsingToolbarFound, titleBarFound, indicatorFound, stateFrameFound, pagerFound, contentPagerFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
