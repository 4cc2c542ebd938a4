/*
 * Binds R.layout.tv_dialog_sxh_other_user under a ShapeConstraintLayout root: an avatar image,
 * five text views, a banner image, follow and message buttons, and a divider. inflate creates the
 * root and passes it to bind. bind requires the ten ids in declaration order and throws a
 * NullPointerException naming the first one absent. The constructor takes the views in the same
 * order and stores each in the field of its name.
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
import com.quavoro.shape.widget.ShapeTextView;

public final class TvDialogSxhOtherUserBinding implements ViewBinding {

  public final ShapeConstraintLayout rootLayout;

  /**
   * An AppCompatImageView here, unlike the RoundImageView avatar in other bindings; the layout's
   * avatar_image must match this type.
   */
  public final AppCompatImageView avatarImage;

  public final AppCompatTextView nameText;

  public final AppCompatTextView idText;

  public final AppCompatTextView followText;

  public final AppCompatTextView fansText;

  public final AppCompatTextView likeText;

  /**
   * The RoundImageView in this binding is the banner, found under banner_image.
   */
  public final RoundImageView bannerImage;

  /**
   * followButton and messageButton are ShapeTextViews from the com.quavoro.shape widget package.
   */
  public final ShapeTextView followButton;

  public final ShapeTextView messageButton;

  public final View dividerView;

  public TvDialogSxhOtherUserBinding(ShapeConstraintLayout rootView,
      AppCompatImageView avatarImage, AppCompatTextView nameText, AppCompatTextView idText,
      AppCompatTextView followText, AppCompatTextView fansText, AppCompatTextView likeText,
      RoundImageView bannerImage, ShapeTextView followButton, ShapeTextView messageButton,
      View dividerView) {
    this.rootLayout = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.idText = idText;
    this.followText = followText;
    this.fansText = fansText;
    this.likeText = likeText;
    this.bannerImage = bannerImage;
    this.followButton = followButton;
    this.messageButton = messageButton;
    this.dividerView = dividerView;
  }

  @NonNull
  public static TvDialogSxhOtherUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogSxhOtherUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Kept detached during inflate so bind receives the root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.tv_dialog_sxh_other_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogSxhOtherUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from avatar_image through divider_view in field order; e.g. a layout missing
    // follow_button, message_button and divider_view throws naming follow_button, after seven
    // views were found.
    missingId: {
      id = R.id.avatar_image;
      // Assigning the generic lookup result to AppCompatImageView inserts a cast, so a different
      // view class under avatar_image fails with ClassCastException.
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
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

      id = R.id.banner_image;
      RoundImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.follow_button;
      ShapeTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.message_button;
      ShapeTextView messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout for this cast.
      return new TvDialogSxhOtherUserBinding((ShapeConstraintLayout) rootView, avatarImage, nameText, idText, followText, fansText, likeText, bannerImage, followButton, messageButton, dividerView);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
