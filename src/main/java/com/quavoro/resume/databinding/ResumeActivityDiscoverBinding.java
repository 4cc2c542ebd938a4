/*
 * Binds one inflated layout into typed final fields: a CoordinatorLayout root, an app bar, a
 * nested header binding, a RecyclerView and a StateFrameLayout. inflate creates the view tree and
 * hands it to bind, which looks up each child by ID. bind builds the holder only when all are
 * found; otherwise it throws and names the first missing ID.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.resume.R;

public final class ResumeActivityDiscoverBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  /**
   * Holds a nested binding rather than a View. It is built by calling that binding's own bind on
   * the header view.
   */
  public final ResumeLayoutResumeDiscoverHeadBinding headBinding;

  public final RecyclerView recyclerView;

  public final StateFrameLayout stateLayout;

  private ResumeActivityDiscoverBinding(CoordinatorLayout rootView,
      AppBarLayout appBar, ResumeLayoutResumeDiscoverHeadBinding headBinding,
      RecyclerView recyclerView, StateFrameLayout stateLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headBinding = headBinding;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ResumeActivityDiscoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResumeActivityDiscoverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind always receives the
    // layout's own root. With attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.OooOO0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResumeActivityDiscoverBinding bind(View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the ID of the view
    // that was not found. The exception is thrown after the block.
    missingId: {
      id = R.id.oo0o0Oo;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.o000o0o;
      View headBinding = ViewBindings.findChildViewById(rootView, id);
      if (headBinding == null) {
        break missingId;
      }
      // The nested bind can itself throw when the header lacks one of its own required views.
      ResumeLayoutResumeDiscoverHeadBinding binding_headBinding = ResumeLayoutResumeDiscoverHeadBinding.bind(headBinding);

      id = R.id.oOO00O;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.o00O0O0;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root fails with
      // ClassCastException.
      return new ResumeActivityDiscoverBinding((CoordinatorLayout) rootView, appBar,
          binding_headBinding, recyclerView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
