/*
 * Gives typed access to one inflated resume_linkage_rv_host_item layout: a ShapeLinearLayout root
 * holding a title TextView and a ShapeView. Both inflate overloads build the layout detached, add
 * it to parent only on request, and pass the root to bind, which finds each child by id and throws
 * on the first one absent.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeView;

public final class ResumeLinkageRvHostItemBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public final TextView titleView;

    public final ShapeView shapeView;

    public ResumeLinkageRvHostItemBinding(ShapeLinearLayout rootView, TextView titleView,
            ShapeView shapeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.shapeView = shapeView;
    }

  @NonNull
  public static ResumeLinkageRvHostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeLinkageRvHostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs, while
    // parent can still supply layout params.
    View root = inflater.inflate(R.layout.resume_linkage_rv_host_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeLinkageRvHostItemBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the first missing view;
    // with both children absent, title_view is reported.
    int id;
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.shape_view;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      return new ResumeLinkageRvHostItemBinding((ShapeLinearLayout) rootView, titleView, shapeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
