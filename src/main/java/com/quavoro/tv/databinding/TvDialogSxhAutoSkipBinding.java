package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.selvatro.widget.AvatarListView;

/**
 * Binding for the sxh auto skip dialog, rooted at a ShapeConstraintLayout.
 */
public final class TvDialogSxhAutoSkipBinding implements ViewBinding {

  public final ShapeConstraintLayout rootLayout;

  public final AvatarListView avatarList;

  public final RoundImageView avatarImage;

  public final ShapeTextView confirmText;

  /**
   * confirmText is the shape widget ShapeTextView, not the baselibrary one. avatarList and
   * avatarImage have distinct types.
   */
  public TvDialogSxhAutoSkipBinding(ShapeConstraintLayout rootView, AvatarListView avatarList,
      RoundImageView avatarImage, ShapeTextView confirmText) {
    this.rootLayout = rootView;
    this.avatarList = avatarList;
    this.avatarImage = avatarImage;
    this.confirmText = confirmText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
