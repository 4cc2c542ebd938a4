/*
 * Inflates a list layout whose root is an AppRefreshLayout, finds a RecyclerView and a
 * StateFrameLayout inside it, and exposes the root through both rootView and refreshLayout.
 * inflate throws NullPointerException naming whichever of the two lookups fails first.
 */
package com.quavoro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.question.R;

/**
 * Base list layout for QA modules.
 */
public final class QaBaseListBinding implements ViewBinding {
  public final AppRefreshLayout rootView;

  public final RecyclerView recyclerView;

  public final StateFrameLayout stateLayout;

  public final AppRefreshLayout refreshLayout;

  /**
   * The first parameter is the RecyclerView, not the root; inflate passes one AppRefreshLayout for
   * both rootView and refreshLayout.
   */
  public QaBaseListBinding(RecyclerView recyclerView, AppRefreshLayout rootView,
      AppRefreshLayout refreshLayout, StateFrameLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static QaBaseListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent only supplies LayoutParams; the root is never attached here, so the caller must add
    // getRoot() to a container.
    View rootView = inflater.inflate(R.layout.qa_base_list, parent, false);
    // Each required view is looked up in turn; a missing one fails with its resource name.
    int id;
    missingId: {
      id = 2131363900;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364201;
      StateFrameLayout stateLayout = (StateFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so any other root type throws
      // ClassCastException.
      AppRefreshLayout refreshLayout = (AppRefreshLayout) rootView;

      return new QaBaseListBinding(recyclerView, refreshLayout, refreshLayout, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
