/*
 * Wraps the item_resume_detail_gallery layout in an object holding typed references to its root
 * ConstraintLayout and nine child views. Both inflate overloads end in bind. bind resolves each
 * child by id in a fixed order and either builds the binding or throws a NullPointerException that
 * names the first id it could not find. Every field is final and set once by the private
 * constructor, so a binding stays tied to the one inflated tree it was built from.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ItemResumeDetailGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivPic1;

  @NonNull
  public final ImageFilterView ivPic2;

  @NonNull
  public final ImageFilterView ivPic3;

  /**
   * This is a ConstraintLayout Group helper: setting its visibility applies to every view the
   * layout lists in it, so those views show or hide together.
   */
  @NonNull
  public final Group moreGroup;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemResumeDetailGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivPic1, @NonNull ImageFilterView ivPic2,
      @NonNull ImageFilterView ivPic3, @NonNull Group moreGroup, @NonNull View shadowView,
      @NonNull TextView tvDesc, @NonNull TextView tvImgNum, @NonNull TextView tvLink,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.moreGroup = moreGroup;
    this.shadowView = shadowView;
    this.tvDesc = tvDesc;
    this.tvImgNum = tvImgNum;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeDetailGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeDetailGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent,
    // which is the view bind needs. parent is still passed so the root gets layout params for that
    // container. Attaching happens by hand afterwards, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_resume_detail_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeDetailGalleryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the return. For example, if iv_pic1 is found but iv_pic2 is
    // not, id still holds R.id.iv_pic2 when control leaves the block, and the seven later lookups
    // never run.
    missingId: {
      id = R.id.iv_pic1;
      ImageFilterView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      ImageFilterView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      ImageFilterView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.more_group;
      Group moreGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreGroup == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The cast requires the layout's root to
      // be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemResumeDetailGalleryBinding((ConstraintLayout) rootView, ivPic1, ivPic2, ivPic3,
          moreGroup, shadowView, tvDesc, tvImgNum, tvLink, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.quavoro.activity:id/iv_pic2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
