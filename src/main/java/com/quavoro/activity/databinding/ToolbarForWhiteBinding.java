/*
 * Binds the toolbar_for_white layout, whose root is an AppCompat Toolbar containing an ImageView
 * and two TextViews. inflate builds the tree detached, adds it to parent when attachToParent is
 * true, and passes it to bind. bind finds each child by ID in a fixed order and uses the root as
 * the toolbar field, so rootView and toolbar are the same object.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ToolbarForWhiteBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarMore;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarForWhiteBinding(@NonNull Toolbar rootView, @NonNull ImageView ivToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarMore, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivToolbar = ivToolbar;
    this.toolbar = toolbar;
    this.toolbarMore = toolbarMore;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarForWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarForWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_for_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarForWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break after a null result leaves the first
    // missing view's name for the exception. For example, with iv_toolbar present and toolbar_more
    // absent, the message names toolbar_more, and toolbar_title is never checked.
    missingId: {
      id = R.id.iv_toolbar;
      ImageView ivToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbar == null) {
        break missingId;
      }

      // The root is the toolbar, so it is cast rather than searched for, and id is not updated. A
      // root that is not a Toolbar throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;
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

      return new ToolbarForWhiteBinding((Toolbar) rootView, ivToolbar, toolbar, toolbarMore,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
