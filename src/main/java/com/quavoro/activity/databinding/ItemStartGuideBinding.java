/*
 * Binds the item_start_guide layout: a SlideConstraintLayout root with two AppCompatImageViews, a
 * ForegroundImageView and a ShapeTextView. inflate builds the views detached from any parent and
 * hands the root to bind. bind resolves the four children in a fixed order and stops at the first
 * one missing. Calling the one-argument inflate is the same as passing a null parent and no
 * attach.
 */
package com.quavoro.activity.databinding;

import com.quavoro.activity.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.start.guide.ForegroundImageView;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.widget.SlideConstraintLayout;

public final class ItemStartGuideBinding implements ViewBinding {
  public final SlideConstraintLayout rootLayout;
  public final AppCompatImageView imageView;
  public final AppCompatImageView backgroundView;
  public final ForegroundImageView foregroundView;
  public final ShapeTextView actionView;

  public ItemStartGuideBinding(SlideConstraintLayout rootLayout, AppCompatImageView imageView,
      AppCompatImageView backgroundView, ForegroundImageView foregroundView,
      ShapeTextView actionView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.backgroundView = backgroundView;
    this.foregroundView = foregroundView;
    this.actionView = actionView;
  }

  /**
   * Narrows the return type to SlideConstraintLayout so callers need no cast.
   */
  @Override
  public final SlideConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemStartGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_start_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageView, backgroundView, foreground_view, then action_view. If only
    // action_view is absent, id still holds R.id.action_view when the break lands, so the message
    // names it.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      AppCompatImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.foreground_view;
      // The generic lookup is assigned to a ForegroundImageView local. A view of another class
      // under this id therefore throws ClassCastException here rather than returning null.
      ForegroundImageView foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.action_view;
      ShapeTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      return new ItemStartGuideBinding((SlideConstraintLayout) rootView, imageView, backgroundView, foregroundView, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
