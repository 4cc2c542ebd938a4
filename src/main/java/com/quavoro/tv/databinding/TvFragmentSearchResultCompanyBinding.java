/*
 * Binds the company search result layout: an AppRefreshLayout root holding a RecyclerView and a
 * StateFrameLayout. inflate creates the tree and defers to bind, which resolves both children and
 * builds the binding with the root cast to AppRefreshLayout.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class TvFragmentSearchResultCompanyBinding implements ViewBinding {

@NonNull
public final AppRefreshLayout root;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final StateFrameLayout stateFrameLayout;

public TvFragmentSearchResultCompanyBinding(@NonNull AppRefreshLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout stateFrameLayout) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.stateFrameLayout = stateFrameLayout;
}

  @NonNull
  public static TvFragmentSearchResultCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentSearchResultCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching happens afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_fragment_search_result_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentSearchResultCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_view is checked before state_frame_layout, so with both absent the error names
      // recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      // Searched for only among the root's descendants, so the StateFrameLayout cannot be the root
      // here.
      StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      // Both children were found here. A root of any type other than AppRefreshLayout makes the
      // cast throw.
      return new TvFragmentSearchResultCompanyBinding((AppRefreshLayout) rootView, recyclerView, stateFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
