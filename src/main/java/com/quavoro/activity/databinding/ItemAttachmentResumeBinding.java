/*
 * Binds the item_attachment_resume layout, rooted at a CheckableLinearLayout, to fields for two
 * image views and four text views. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up every required child by ID and either returns a fully populated holder or throws,
 * so a returned holder has no null field.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.activity.resume.attachmentresume.view.CheckableLinearLayout;

public final class ItemAttachmentResumeBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvLabelChinese;

  @NonNull
  public final TextView tvLabelEnglish;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemAttachmentResumeBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvLabelChinese, @NonNull TextView tvLabelEnglish,
      @NonNull AppCompatTextView tvType, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvLabelChinese = tvLabelChinese;
    this.tvLabelEnglish = tvLabelEnglish;
    this.tvType = tvType;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, so parent only supplies
    // layout params here and addView does the attaching; a null parent with a true flag fails at
    // addView.
    View root = inflater.inflate(R.layout.item_attachment_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentResumeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    // The lookups run in this fixed order, so when several IDs are absent the first in the list is
    // named; with both tv_type and tv_update_time missing, the message cites tv_type.
    missingId: {
      id = R.id.iv_delete;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // is cast to the declared type, so a view with the right ID but another class raises
      // ClassCastException here.
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_label_chinese;
      TextView tvLabelChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelChinese == null) {
        break missingId;
      }

      id = R.id.tv_label_english;
      TextView tvLabelEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEnglish == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a
      // CheckableLinearLayout fails with ClassCastException rather than with the missing-ID
      // message.
      return new ItemAttachmentResumeBinding((CheckableLinearLayout) rootView, ivDelete, ivIcon,
          tvLabelChinese, tvLabelEnglish, tvType, tvUpdateTime);
    }
    // getResourceName turns the numeric ID back into its package-qualified resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
