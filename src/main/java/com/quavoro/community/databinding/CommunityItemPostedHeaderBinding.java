package com.quavoro.community.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a posted header; its title is a ShapeTextView, unlike the letter header's
 * AppCompatTextView.
 */
public final class CommunityItemPostedHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets visibility for all its referenced views; the suppression covers
   * the field going unread.
   */
  @NonNull
  @SuppressWarnings("UnusedVariable")
  public final Group contentGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeTextView titleText;

  public CommunityItemPostedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull ImageView iconImage,
      @NonNull ShapeTextView titleText) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
