/*
 * Binds R.layout.tv_dialog_sxh_input under a FrameLayout root: an EmojiEditText, send and more
 * texts, an avatar, an emoji image and list, a divider and two containers. inflate passes the new
 * root to bind. bind checks all nine ids in declaration order and throws a NullPointerException
 * naming the first one absent. A binding produced by bind therefore has every field non-null.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class TvDialogSxhInputBinding implements ViewBinding {

  public final FrameLayout rootLayout;

  public final ShapeTextView sendText;

  /**
   * Typed as EmojiEditText, so the input_text view in the layout must be that class or the
   * lookup's assignment throws ClassCastException.
   */
  public final EmojiEditText inputText;

  public final ConstraintLayout contentLayout;

  public final RoundImageView avatarImage;

  public final LinearLayout bottomLayout;

  public final AppCompatImageView emojiImage;

  public final RecyclerView emojiList;

  public final View dividerView;

  public final ShapeTextView moreText;

  /**
   * Parameter order matches bind's lookup order, and each argument goes to the field of the same
   * name.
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

  @NonNull
  public static TvDialogSxhInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogSxhInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the inflated FrameLayout itself, which bind needs for its cast;
    // with true it would return parent.
    View root = inflater.inflate(R.layout.tv_dialog_sxh_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogSxhInputBinding bind(@NonNull View rootView) {
    int id;
    // Nine required lookups run in the order send_text, input_text, content_layout, avatar_image,
    // bottom_layout, emoji_image, emoji_list, divider_view, more_text; e.g. if emoji_list is
    // absent, six succeed and the message names emoji_list.
    missingId: {
      id = R.id.send_text;
      ShapeTextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.input_text;
      EmojiEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.emoji_image;
      AppCompatImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.emoji_list;
      RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.more_text;
      ShapeTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails.
      return new TvDialogSxhInputBinding((FrameLayout) rootView, sendText, inputText, contentLayout, avatarImage, bottomLayout, emojiImage, emojiList, dividerView, moreText);
    }
    // Only breaks reach here, so id is the last id assigned, the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
