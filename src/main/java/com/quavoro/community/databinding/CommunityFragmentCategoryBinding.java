/*
 * Gives typed access to the category fragment layout: a FrameLayout root with an AppRefreshLayout,
 * an ImageView, a RecyclerView and a StateFrameLayout. inflate builds the layout and passes its
 * root to bind. bind resolves refresh_layout, image_view, recycler_view and state_layout in that
 * order, and throws a NullPointerException naming the first missing id. A binding returned by bind
 * therefore exposes all four.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class CommunityFragmentCategoryBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppRefreshLayout refreshLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout stateLayout;

    public CommunityFragmentCategoryBinding(@NonNull FrameLayout rootLayout,
            @NonNull AppRefreshLayout refreshLayout, @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout stateLayout) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

  @NonNull
  public static CommunityFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params; addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before it searches, so a break carries the missing id to the message
    // below.
    missingId: {
      id = R.id.refresh_layout;
      AppRefreshLayout refreshLayoutFound = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutFound == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageViewFound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFound == null) {
        break missingId;
      }

      // The recycler view is searched only after the refresh layout and image view were found, so
      // a missing recycler_view is reported only when those two exist.
      id = R.id.recycler_view;
      RecyclerView recyclerViewFound = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFound == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayoutFound = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutFound == null) {
        break missingId;
      }
      // The root must be a FrameLayout for this cast to succeed.
      return new CommunityFragmentCategoryBinding((FrameLayout) rootView, refreshLayoutFound, imageViewFound, recyclerViewFound, stateLayoutFound);
    }
    // Example: if refresh_layout is absent, bind stops at the first step and names refresh_layout,
    // whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
