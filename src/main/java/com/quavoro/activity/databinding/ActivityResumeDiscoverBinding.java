/*
 * Binds the activity_resume_discover layout. inflate builds the view tree and passes its root to
 * bind, which looks up the app bar, the included header, the RecyclerView and the StateFrameLayout
 * and stores them in final public fields. The header is held as its own
 * LayoutResumeDiscoverHeadBinding, not as a plain View. Callers either inflate or bind an existing
 * tree, then use getRoot as the content view.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

@SuppressWarnings("unused")
public final class ActivityResumeDiscoverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LayoutResumeDiscoverHeadBinding layoutHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateFrameLayout stateLayout;

  private ActivityResumeDiscoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LayoutResumeDiscoverHeadBinding layoutHeader,
      @NonNull RecyclerView rvList, @NonNull StateFrameLayout stateLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutHeader = layoutHeader;
    this.rvList = rvList;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root picks up layout params from it. Attaching happens
    // separately below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_resume_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // missing view. For example, with the app bar present but layout_header absent, the exception
    // reports layout_header.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Binding the header checks that included layout's own children, so a gap there throws from
      // LayoutResumeDiscoverHeadBinding.bind before rv_list is searched.
      LayoutResumeDiscoverHeadBinding binding_layoutHeader = LayoutResumeDiscoverHeadBinding.bind(layoutHeader);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new ActivityResumeDiscoverBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_layoutHeader, rvList, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
