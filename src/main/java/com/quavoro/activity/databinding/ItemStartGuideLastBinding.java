/*
 * Binds the item_start_guide_last layout, a ConstraintLayout root with three AppCompatImageViews
 * and a ShapeTextView, to typed fields. inflate builds the tree and passes its root to bind. bind
 * resolves iv_background, iv_desc, iv_foreground and tv_go in that order, then builds the binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class ItemStartGuideLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivDesc;

  @NonNull
  public final AppCompatImageView ivForeground;

  @NonNull
  public final ShapeTextView tvGo;

  private ItemStartGuideLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivDesc,
      @NonNull AppCompatImageView ivForeground, @NonNull ShapeTextView tvGo) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivDesc = ivDesc;
    this.ivForeground = ivForeground;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartGuideLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartGuideLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation so the returned view is the layout root that bind needs,
    // while parent still supplies layout params. Attaching manually with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_start_guide_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartGuideLastBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Every failed lookup exits the block with id still set to that view's id. For example, if
      // iv_background and iv_desc are found but iv_foreground is not, the message names
      // iv_foreground and tv_go is never looked up.
      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      AppCompatImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_foreground;
      AppCompatImageView ivForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivForeground == null) {
        break missingId;
      }

      id = R.id.tv_go;
      ShapeTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemStartGuideLastBinding((ConstraintLayout) rootView, ivBackground, ivDesc,
          ivForeground, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the missing view, for example "Missing
    // required view with ID: com.quavoro.activity:id/tv_go".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
