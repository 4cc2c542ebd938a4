/*
 * Binds the toolbar_new layout, whose FrameLayout root holds back and end ImageViews plus "more"
 * and title TextViews. inflate creates the tree detached, adds it to parent on request, and hands
 * it to bind. bind checks four child IDs in order and reuses the root as the toolbar field, so
 * rootView and toolbar are one object.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ToolbarNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivToolbarEnd;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView toolbarMore;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivToolbarEnd, @NonNull FrameLayout toolbar, @NonNull TextView toolbarMore,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivToolbarEnd = ivToolbarEnd;
    this.toolbar = toolbar;
    this.toolbarMore = toolbarMore;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so the parent only contributes layout params during inflation. The
    // later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order iv_back, iv_toolbar_end, toolbar_more, toolbar_title. The
    // first one that returns null breaks out with id still set to its ID, so later IDs are not
    // checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_end;
      ImageView ivToolbarEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarEnd == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id. If the root is not a FrameLayout,
      // it throws ClassCastException before toolbar_more is searched.
      FrameLayout toolbar = (FrameLayout) rootView;

      id = R.id.toolbar_more;
      TextView toolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMore == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarNewBinding((FrameLayout) rootView, ivBack, ivToolbarEnd, toolbar,
          toolbarMore, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
