/*
 * Binds R.layout.tv_dialog_sxh_auto_skip: an AvatarListView, a RoundImageView and a confirm
 * ShapeTextView under a ShapeConstraintLayout root. inflate creates the root and passes it to
 * bind. bind looks up the three ids in order and returns them together, or throws for the first
 * one missing.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.selvatro.widget.AvatarListView;

public final class TvDialogSxhAutoSkipBinding implements ViewBinding {

  public final ShapeConstraintLayout rootLayout;

  public final AvatarListView avatarList;

  public final RoundImageView avatarImage;

  public final ShapeTextView confirmText;

  public TvDialogSxhAutoSkipBinding(ShapeConstraintLayout rootView, AvatarListView avatarList,
      RoundImageView avatarImage, ShapeTextView confirmText) {
    this.rootLayout = rootView;
    this.avatarList = avatarList;
    this.avatarImage = avatarImage;
    this.confirmText = confirmText;
  }

  @NonNull
  public static TvDialogSxhAutoSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogSxhAutoSkipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the root that bind casts; attaching, if requested,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.tv_dialog_sxh_auto_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogSxhAutoSkipBinding bind(@NonNull View rootView) {
    int id;
    // Order is avatar_list, avatar_image, confirm_text; e.g. with only confirm_text missing, two
    // lookups pass and the message names confirm_text.
    missingId: {
      id = R.id.avatar_list;
      // The local's declared type drives the cast on the generic lookup result, so avatar_list
      // must be an AvatarListView in the layout.
      AvatarListView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      ShapeTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Requires a ShapeConstraintLayout root.
      return new TvDialogSxhAutoSkipBinding((ShapeConstraintLayout) rootView, avatarList, avatarImage, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
