/*
 * Binds R.layout.tv_dialog_share_live under a LinearLayoutCompat root. bind requires fourteen
 * child ids and throws a NullPointerException for the first one absent, but the constructor keeps
 * only part of what it receives. closeImage, the first_text and second_text views and categoryText
 * must exist yet are not stored, while the fields firstText and secondText hold the title_text2
 * and host_text views. inflate creates the root and passes it to bind.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class TvDialogShareLiveBinding implements ViewBinding {

  public final LinearLayoutCompat rootLayout;

  public final RoundImageView avatarImage;

  public final AppCompatImageView qrImage;

  public final ShapeConstraintLayout contentLayout;

  public final TextView titleText;

  /**
   * Holds the view with id title_text2, from the constructor's titleText2 argument, not the
   * first_text view.
   */
  public final AppCompatTextView firstText;

  /**
   * Holds the view with id host_text, from the constructor's hostText argument.
   */
  public final AppCompatTextView secondText;

  /**
   * The last four fields are typed as plain View, so callers that need more than View methods must
   * cast them.
   */
  public final View ivSaveBitmap;

  public final View layoutWechat;

  public final View layoutWechatFriend;

  public final View tvCancel;

  /**
   * Takes fifteen arguments in bind's lookup order; closeImage, firstText, secondText and
   * categoryText are accepted but assigned to no field.
   */
  public TvDialogShareLiveBinding(LinearLayoutCompat rootView, AppCompatImageView closeImage,
      RoundImageView avatarImage, AppCompatImageView qrImage, ShapeConstraintLayout contentLayout,
      TextView titleText, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView categoryText, AppCompatTextView titleText2, AppCompatTextView hostText,
      View ivSaveBitmap, View layoutWechat, View layoutWechatFriend, View tvCancel) {
    this.rootLayout = rootView;
    this.avatarImage = avatarImage;
    this.qrImage = qrImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.firstText = titleText2;
    this.secondText = hostText;
    this.ivSaveBitmap = ivSaveBitmap;
    this.layoutWechat = layoutWechat;
    this.layoutWechatFriend = layoutWechatFriend;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static TvDialogShareLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogShareLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for inflation params here; addView below attaches the root when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_dialog_share_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogShareLiveBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen required lookups run in declaration order, and id tracks the current one; e.g. a
    // layout lacking category_text and tv_cancel throws naming category_text, after seven
    // successful lookups.
    missingId: {
      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.qr_image;
      AppCompatImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.category_text;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.title_text2;
      AppCompatTextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.host_text;
      AppCompatTextView hostText = ViewBindings.findChildViewById(rootView, id);
      if (hostText == null) {
        break missingId;
      }

      id = R.id.iv_save_bitmap;
      View ivSaveBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveBitmap == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      View layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.layout_wechat_friend;
      View layoutWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatFriend == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; the arguments follow the constructor's order
      // exactly, including the four it does not store.
      return new TvDialogShareLiveBinding((LinearLayoutCompat) rootView, closeImage, avatarImage, qrImage, contentLayout, titleText, firstText, secondText, categoryText, titleText2, hostText,
          ivSaveBitmap, layoutWechat, layoutWechatFriend, tvCancel);
    }
    // Only reached by a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
