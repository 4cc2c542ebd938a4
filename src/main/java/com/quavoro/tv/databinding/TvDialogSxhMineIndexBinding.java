/*
 * Binds R.layout.tv_dialog_sxh_mine_index: a settings image, six text views, an avatar, two
 * ShapeRelativeLayout entries and an action text under a ShapeConstraintLayout root. inflate
 * creates the root and hands it to bind. bind requires all eleven ids in declaration order and
 * throws a NullPointerException naming the first one missing. Each field receives the constructor
 * argument of the same name, so a binding from bind holds every view non-null.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeRelativeLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class TvDialogSxhMineIndexBinding implements ViewBinding {

  public final ShapeConstraintLayout rootLayout;

  public final AppCompatImageView settingsImage;

  /**
   * The six AppCompatTextViews are found by the ids name_text, id_text, follow_text, fans_text,
   * like_text and level_text, in that order.
   */
  public final AppCompatTextView nameText;

  public final AppCompatTextView idText;

  public final AppCompatTextView followText;

  public final AppCompatTextView fansText;

  public final AppCompatTextView likeText;

  public final AppCompatTextView levelText;

  public final RoundImageView avatarImage;

  /**
   * firstEntry and secondEntry are ShapeRelativeLayout containers found under first_entry and
   * second_entry.
   */
  public final ShapeRelativeLayout firstEntry;

  public final ShapeRelativeLayout secondEntry;

  public final ShapeTextView actionText;

  /**
   * Arguments follow bind's lookup order one to one, starting after the root.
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

  @NonNull
  public static TvDialogSxhMineIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogSxhMineIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind gets the root itself; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.tv_dialog_sxh_mine_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogSxhMineIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; e.g. if avatar_image and action_text are absent, seven lookups
    // pass and avatar_image is reported.
    missingId: {
      id = R.id.settings_image;
      AppCompatImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.id_text;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.follow_text;
      AppCompatTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.fans_text;
      AppCompatTextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.like_text;
      AppCompatTextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.level_text;
      AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      // The assignment casts to RoundImageView, so avatar_image must be that class in the layout,
      // or this throws ClassCastException.
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.first_entry;
      ShapeRelativeLayout firstEntry = ViewBindings.findChildViewById(rootView, id);
      if (firstEntry == null) {
        break missingId;
      }

      id = R.id.second_entry;
      ShapeRelativeLayout secondEntry = ViewBindings.findChildViewById(rootView, id);
      if (secondEntry == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Requires a ShapeConstraintLayout root.
      return new TvDialogSxhMineIndexBinding((ShapeConstraintLayout) rootView, settingsImage, nameText, idText, followText, fansText, likeText, levelText, avatarImage, firstEntry, secondEntry, actionText);
    }
    // The failed id's resource name, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
