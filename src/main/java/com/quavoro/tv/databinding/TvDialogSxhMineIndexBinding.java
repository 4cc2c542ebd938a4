package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeRelativeLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for the sxh mine index dialog, rooted at a ShapeConstraintLayout.
 */
public final class TvDialogSxhMineIndexBinding implements ViewBinding {

  public final ShapeConstraintLayout rootLayout;

  public final AppCompatImageView settingsImage;

  public final AppCompatTextView nameText;

  public final AppCompatTextView idText;

  public final AppCompatTextView followText;

  public final AppCompatTextView fansText;

  public final AppCompatTextView likeText;

  public final AppCompatTextView levelText;

  public final RoundImageView avatarImage;

  public final ShapeRelativeLayout firstEntry;

  public final ShapeRelativeLayout secondEntry;

  public final ShapeTextView actionText;

  /**
   * The arguments follow the field order. The six AppCompatTextView values share a type, and so do
   * firstEntry and secondEntry. Only position keeps the name, id and count views apart.
   */
  public TvDialogSxhMineIndexBinding(ShapeConstraintLayout rootView,
      AppCompatImageView settingsImage, AppCompatTextView nameText, AppCompatTextView idText,
      AppCompatTextView followText, AppCompatTextView fansText, AppCompatTextView likeText,
      AppCompatTextView levelText, RoundImageView avatarImage, ShapeRelativeLayout firstEntry,
      ShapeRelativeLayout secondEntry, ShapeTextView actionText) {
    this.rootLayout = rootView;
    this.settingsImage = settingsImage;
    this.nameText = nameText;
    this.idText = idText;
    this.followText = followText;
    this.fansText = fansText;
    this.likeText = likeText;
    this.levelText = levelText;
    this.avatarImage = avatarImage;
    this.firstEntry = firstEntry;
    this.secondEntry = secondEntry;
    this.actionText = actionText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
