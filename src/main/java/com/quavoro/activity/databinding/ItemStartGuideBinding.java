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

/**
 * The guide page binding. Both plain image parameters are AppCompatImageView, so swapping them in
 * the constructor compiles without error.
 */
public final class ItemStartGuideBinding implements ViewBinding {
  public final SlideConstraintLayout rootLayout;
  public final AppCompatImageView firstImage;
  public final AppCompatImageView secondImage;
  public final ForegroundImageView foregroundImage;
  public final ShapeTextView actionButton;

  public ItemStartGuideBinding(SlideConstraintLayout rootLayout, AppCompatImageView firstImage,
      AppCompatImageView secondImage, ForegroundImageView foregroundImage,
      ShapeTextView actionButton) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.foregroundImage = foregroundImage;
    this.actionButton = actionButton;
  }

  @Override
  public final View getRoot() {
    // Returns the SlideConstraintLayout, so callers that attach the page get the slide container.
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
    missingId: {
      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.foreground_image;
      ForegroundImageView foregroundImage = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImage == null) {
        break missingId;
      }

      id = R.id.action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ItemStartGuideBinding((SlideConstraintLayout) rootView, firstImage, secondImage, foregroundImage, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
