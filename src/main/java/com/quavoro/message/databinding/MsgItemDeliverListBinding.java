/*
 * Binds the msg_item_deliver_list layout: eleven required child views under a ConstraintLayout
 * root are found by id and stored in public final fields. inflate inflates the layout and passes
 * the root to bind, which can also be called on a view inflated elsewhere. bind stops at the first
 * absent id and throws a NullPointerException carrying that id's resource name.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class MsgItemDeliverListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView avatar;

    @androidx.annotation.NonNull
    public final ShapeTextView actionButton;

    @androidx.annotation.NonNull
    public final AppCompatImageView arrowIcon;

    @androidx.annotation.NonNull
    public final TextView companyText;

    @androidx.annotation.NonNull
    public final TextView dateText;

    @androidx.annotation.NonNull
    public final ImageView logoImage;

    @androidx.annotation.NonNull
    public final TextView salaryText;

    /**
     * The only text field typed AppCompatTextView here; code that reads it may rely on that
     * narrower type.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView statusText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final ShapeLinearLayout tagLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Arguments arrive positionally from bind in this order, which matches neither the field order
     * nor the lookup order; e.g. logoImage is the third argument but the sixth view found. Several
     * neighbours share TextView, so a reordering here compiles and silently swaps texts unless
     * bind is changed to match.
     */
    public MsgItemDeliverListBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView avatar, @androidx.annotation.NonNull ImageView logoImage, @androidx.annotation.NonNull AppCompatImageView arrowIcon, @androidx.annotation.NonNull ShapeLinearLayout tagLayout, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull TextView companyText, @androidx.annotation.NonNull TextView salaryText, @androidx.annotation.NonNull ShapeTextView actionButton, @androidx.annotation.NonNull TextView dateText, @androidx.annotation.NonNull AppCompatTextView statusText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.logoImage = logoImage;
        this.arrowIcon = arrowIcon;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.companyText = companyText;
        this.salaryText = salaryText;
        this.actionButton = actionButton;
        this.dateText = dateText;
        this.statusText = statusText;
    }

  @NonNull
  public static MsgItemDeliverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemDeliverListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.msg_item_deliver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemDeliverListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id on the absent view; e.g. if
    // tag_layout is missing, the nine earlier views are found, id stays R.id.tag_layout, and
    // title_text is never searched.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.salary_text;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.status_text;
      // The AppCompatTextView type is checked at this assignment, so a view of another type under
      // status_text throws ClassCastException rather than being skipped.
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      ShapeLinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MsgItemDeliverListBinding((ConstraintLayout) rootView, avatar, logoImage, arrowIcon, tagLayout, titleText, subtitleText, companyText, salaryText, actionButton, dateText, statusText);
    }
    // The failing id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
