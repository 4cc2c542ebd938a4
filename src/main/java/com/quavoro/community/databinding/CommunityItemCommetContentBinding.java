/*
 * Binds the community_item_commet_content layout: a ShapeConstraintLayout root with an icon, name,
 * time, a CommentContainerView, a like icon plus a Lottie like animation, avatar, reply and more
 * buttons, content text and a divider. inflate builds the tree and passes it to bind. bind
 * resolves each of the eleven children by id in a fixed order and throws with the first missing
 * id's resource name. The constructor only stores the references.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.community.ui.view.CommentContainerView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityItemCommetContentBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * commentContainer is the project's own CommentContainerView. The element under
   * comment_container in the layout must be that class or a subclass of it, or the lookup's cast
   * fails.
   */
  @NonNull
  public final CommentContainerView commentContainer;

  @NonNull
  public final AppCompatImageView likeIcon;

  /**
   * likeAnimation is a LottieAnimationView, bound alongside the static likeIcon. Both must be
   * present, because bind treats every listed view as required.
   */
  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ShapeTextView replyButton;

  @NonNull
  public final ShapeTextView moreButton;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * divider is typed only as View, so any element type under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public CommunityItemCommetContentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView timeText, @NonNull CommentContainerView commentContainer,
      @NonNull AppCompatImageView likeIcon, @NonNull LottieAnimationView likeAnimation,
      @NonNull RoundImageView avatar, @NonNull ShapeTextView replyButton,
      @NonNull ShapeTextView moreButton, @NonNull AppCompatTextView contentText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.commentContainer = commentContainer;
    this.likeIcon = likeIcon;
    this.likeAnimation = likeAnimation;
    this.avatar = avatar;
    this.replyButton = replyButton;
    this.moreButton = moreButton;
    this.contentText = contentText;
    this.divider = divider;
  }

  @NonNull
  public static CommunityItemCommetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemCommetContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachToRoot stays false, and
    // the view is added below only on request. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.community_item_commet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemCommetContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from icon_image to divider. If several views are missing, the exception names
    // only the first one in this order, because each failure leaves the block immediately.
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.comment_container;
      CommentContainerView commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.like_icon;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_animation;
      LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.reply_button;
      // This ShapeTextView comes from the com.quavoro.shape.widget package. A layout element of a
      // different ShapeTextView class under reply_button or more_button throws ClassCastException.
      ShapeTextView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ShapeTextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout for this cast to succeed. The arguments follow
      // the constructor's parameter order, not the order of the lookups.
      return new CommunityItemCommetContentBinding((ShapeConstraintLayout) rootView, iconImage, nameText, timeText, commentContainer, likeIcon, likeAnimation, avatar, replyButton, moreButton, contentText, divider);
    }
    // This point is reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
