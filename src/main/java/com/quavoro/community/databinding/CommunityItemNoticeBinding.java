/*
 * Binds the community_item_notice layout: a LinearLayout row with an icon container holding an
 * avatar, a thumbnail and an icon, a ShapeLinearLayout body, a title and action button, and name,
 * time, content and extra texts. inflate builds the row and passes it to bind. bind looks up all
 * eleven children by id in declaration order. It returns the binding only if every one is found;
 * otherwise it throws with the first missing id's resource name.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityItemNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * iconContainer is a FrameLayout found under icon_container. avatar, thumbnail and icon are each
   * looked up separately by id under the same root.
   */
  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final RoundImageView avatar;

  /**
   * avatar and thumbnail are both RoundImageView. Since they share a type, the compiler cannot
   * catch their ids or constructor arguments being swapped.
   */
  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeLinearLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView extraText;

  public CommunityItemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull RoundImageView avatar,
      @NonNull RoundImageView thumbnail, @NonNull ImageView icon,
      @NonNull ShapeLinearLayout bodyLayout, @NonNull TextView titleText,
      @NonNull ShapeTextView actionButton, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView contentText, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.avatar = avatar;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.extraText = extraText;
  }

  @NonNull
  public static CommunityItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only. The row is added to it below when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.community_item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The order runs from icon_container to extra_text. For example, with body_layout and
    // time_text both absent, the exception names body_layout, because the block is left at the
    // first failure.
    missingId: {
      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.body_layout;
      ShapeLinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      // actionButton must be a ShapeTextView from com.quavoro.shape.widget, or the generic cast
      // here fails.
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Argument order must match the constructor. Several parameters are TextView, so a wrong
      // order still compiles but binds the wrong views.
      return new CommunityItemNoticeBinding((LinearLayout) rootView, iconContainer, avatar, thumbnail, icon, bodyLayout, titleText, actionButton, nameText, timeText, contentText, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
