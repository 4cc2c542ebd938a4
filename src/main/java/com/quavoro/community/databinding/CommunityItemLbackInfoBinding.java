package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for an info row with name, avatar and tag; fields are final and set once.
 */
public final class CommunityItemLbackInfoBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ShapeTextView tagText;

  /**
   * The arguments differ in type, so a misordered call fails to compile rather than binding the
   * wrong view.
   */
  public CommunityItemLbackInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatTextView nameText, @NonNull RoundImageView avatar,
      @NonNull ShapeTextView tagText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatar = avatar;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
