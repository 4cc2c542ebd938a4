package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.sxhbase.widget.EmojiEditText;

/**
 * Binding for the sxh input dialog, rooted at a FrameLayout. inputText is an EmojiEditText and
 * emojiList is a RecyclerView.
 */
public final class TvDialogSxhInputBinding implements ViewBinding {

  public final FrameLayout rootLayout;

  public final ShapeTextView sendText;

  public final EmojiEditText inputText;

  public final ConstraintLayout contentLayout;

  public final RoundImageView avatarImage;

  public final LinearLayout bottomLayout;

  public final AppCompatImageView emojiImage;

  public final RecyclerView emojiList;

  public final View dividerView;

  public final ShapeTextView moreText;

  /**
   * The ten arguments follow the field order. sendText and moreText are both ShapeTextView, so
   * swapping them compiles silently and the send handling ends up on the wrong view.
   */
  public TvDialogSxhInputBinding(FrameLayout rootView, ShapeTextView sendText,
      EmojiEditText inputText, ConstraintLayout contentLayout, RoundImageView avatarImage,
      LinearLayout bottomLayout, AppCompatImageView emojiImage, RecyclerView emojiList,
      View dividerView, ShapeTextView moreText) {
    this.rootLayout = rootView;
    this.sendText = sendText;
    this.inputText = inputText;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.bottomLayout = bottomLayout;
    this.emojiImage = emojiImage;
    this.emojiList = emojiList;
    this.dividerView = dividerView;
    this.moreText = moreText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
