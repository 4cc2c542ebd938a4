package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.roundview.RoundImageView;

/**
 * Binding for a single comment row; fields are final and assigned once in the constructor.
 */
public final class CommunityItemCommentSingleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView nameText;

  /**
   * Uses the baselibrary ShapeTextView, not the shape widget class of the same name.
   */
  @NonNull
  public final ShapeTextView tagText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeCountText;

  /**
   * nameText, contentText and likeCountText share one type; keep argument order aligned with the
   * parameter names.
   */
  public CommunityItemCommentSingleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull TextView nameText, @NonNull ShapeTextView tagText,
      @NonNull AppCompatTextView timeText, @NonNull TextView contentText,
      @NonNull TextView likeCountText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
