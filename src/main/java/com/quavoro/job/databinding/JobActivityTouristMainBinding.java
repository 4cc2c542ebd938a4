/*
 * Holds the seven child views of the job_activity_tourist_main layout plus its ConstraintLayout
 * root as final fields. The three inflate overloads all funnel into the three-argument form, which
 * inflates the layout and hands the root to bind. bind looks up each child by ID in a fixed order
 * and throws on the first one it cannot find. bind also accepts a view tree inflated elsewhere, as
 * long as it carries the same IDs and a ConstraintLayout root.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class JobActivityTouristMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final AppRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateFrameLayout stateLayout;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final View dividerView;

    public JobActivityTouristMainBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppPrimaryButton primaryButton, @NonNull FrameLayout contentLayout,
            @NonNull AppRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull StateFrameLayout stateLayout, @NonNull CustomTitleBar titleBar,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  /**
   * Same as the three-argument form with a null parent, so the root gets no parent-built layout
   * params and stays detached.
   */
  @NonNull
  public static JobActivityTouristMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params; the root is not added to it.
   */
  @NonNull
  public static JobActivityTouristMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static JobActivityTouristMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view by hand keeps parent-based layout params while making the
    // returned root always this layout's own top view, never the parent.
    View root = inflater.inflate(R.layout.job_activity_tourist_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobActivityTouristMainBinding bind(@NonNull View rootView) {
    // Set before each lookup; when a check breaks out of the labelled block, id still names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.primary_button;
      AppPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // dividerView is typed as plain View, so any widget with this ID passes; only its absence
      // can fail this check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new JobActivityTouristMainBinding((ConstraintLayout) rootView, primaryButton, contentLayout, refreshLayout, recyclerView, stateLayout, titleBar, dividerView);
    }
    // For example, if refresh_layout is absent, id holds R.id.refresh_layout and the message ends
    // with id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
