/*
 * Inflates the tv_view_sxh_user_list layout, whose root is a ShapeLinearLayout, and binds its
 * RecyclerView. Both inflate overloads funnel into bind, which needs a child with id recycler_view
 * and casts the root to ShapeLinearLayout.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class TvViewSxhUserListBinding implements ViewBinding {
  public final ShapeLinearLayout rootView;

  public final RecyclerView recyclerView;

  public TvViewSxhUserListBinding(ShapeLinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TvViewSxhUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewSxhUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_view_sxh_user_list, parent, false);
    // parent must be non-null here; the inflate above never attaches, so this addView is the only
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewSxhUserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TvViewSxhUserListBinding((ShapeLinearLayout) rootView, recyclerView);
    }
    // id still holds recycler_view, the only lookup that can fail, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
