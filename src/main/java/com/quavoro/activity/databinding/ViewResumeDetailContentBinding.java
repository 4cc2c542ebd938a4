/*
 * Wraps the views of the resume detail content layout so callers reach each section, the avatar,
 * the name and the edit and language controls through typed fields instead of repeated lookups.
 * Both inflate overloads end in bind, and a caller can also pass an already inflated root straight
 * to bind. bind resolves twelve child ids in a fixed order and builds the object only once all of
 * them are found, so every field is set and final from then on. A missing view stops the lookup
 * and raises an exception naming that view's resource.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.activity.resume.detail.widget.ResumeDetailHobbyItemView;
import com.quavoro.activity.resume.detail.widget.ResumeDetailItemView;
import com.quavoro.activity.resume.detail.widget.ResumeDetailPersonalSummaryItemView;
import com.quavoro.widget.RCImageView;

public final class ViewResumeDetailContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null by construction, because the private constructor is called
   * only from bind after each lookup has returned a view.
   */
  @NonNull
  public final ResumeDetailItemView itemAwards;

  @NonNull
  public final ResumeDetailItemView itemEducationBackground;

  @NonNull
  public final ResumeDetailItemView itemGallery;

  @NonNull
  public final ResumeDetailHobbyItemView itemHobby;

  @NonNull
  public final ResumeDetailItemView itemMajor;

  @NonNull
  public final ResumeDetailPersonalSummaryItemView itemPersonalSummary;

  @NonNull
  public final ResumeDetailItemView itemSkillsLanguage;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final ImageView ivChangeLanguage;

  @NonNull
  public final AppCompatTextView tvEditBaseInfo;

  @NonNull
  public final TextView tvInfoLack;

  @NonNull
  public final AppCompatTextView tvName;

  private ViewResumeDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResumeDetailItemView itemAwards, @NonNull ResumeDetailItemView itemEducationBackground,
      @NonNull ResumeDetailItemView itemGallery, @NonNull ResumeDetailHobbyItemView itemHobby,
      @NonNull ResumeDetailItemView itemMajor, @NonNull ResumeDetailPersonalSummaryItemView itemPersonalSummary,
      @NonNull ResumeDetailItemView itemSkillsLanguage, @NonNull RCImageView ivAvatar,
      @NonNull ImageView ivChangeLanguage, @NonNull AppCompatTextView tvEditBaseInfo,
      @NonNull TextView tvInfoLack, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.itemAwards = itemAwards;
    this.itemEducationBackground = itemEducationBackground;
    this.itemGallery = itemGallery;
    this.itemHobby = itemHobby;
    this.itemMajor = itemMajor;
    this.itemPersonalSummary = itemPersonalSummary;
    this.itemSkillsLanguage = itemSkillsLanguage;
    this.ivAvatar = ivAvatar;
    this.ivChangeLanguage = ivChangeLanguage;
    this.tvEditBaseInfo = tvEditBaseInfo;
    this.tvInfoLack = tvInfoLack;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attach=false lets the inflater build layout params for
    // parent while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.view_resume_detail_content, parent, false);
    // When attachToParent is true a non-null parent is needed, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeDetailContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path;
    // id holds the id of the lookup that failed, because it is assigned just before each search.
    missingId: {
      id = R.id.item_awards;
      // findChildViewById searches under rootView, and its result is assigned to the declared view
      // type, so a view of a different class under this id fails with ClassCastException here
      // rather than returning null.
      ResumeDetailItemView itemAwards = ViewBindings.findChildViewById(rootView, id);
      if (itemAwards == null) {
        break missingId;
      }

      id = R.id.item_education_background;
      ResumeDetailItemView itemEducationBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemEducationBackground == null) {
        break missingId;
      }

      id = R.id.item_gallery;
      ResumeDetailItemView itemGallery = ViewBindings.findChildViewById(rootView, id);
      if (itemGallery == null) {
        break missingId;
      }

      id = R.id.item_hobby;
      ResumeDetailHobbyItemView itemHobby = ViewBindings.findChildViewById(rootView, id);
      if (itemHobby == null) {
        break missingId;
      }

      id = R.id.item_major;
      ResumeDetailItemView itemMajor = ViewBindings.findChildViewById(rootView, id);
      if (itemMajor == null) {
        break missingId;
      }

      id = R.id.item_personal_summary;
      ResumeDetailPersonalSummaryItemView itemPersonalSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalSummary == null) {
        break missingId;
      }

      id = R.id.item_skills_language;
      ResumeDetailItemView itemSkillsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemSkillsLanguage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_change_language;
      ImageView ivChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_edit_base_info;
      AppCompatTextView tvEditBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_lack;
      TextView tvInfoLack = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast to ConstraintLayout comes after
      // them, so a root of another type fails with ClassCastException only once every child was
      // found.
      return new ViewResumeDetailContentBinding((ConstraintLayout) rootView, itemAwards,
          itemEducationBackground, itemGallery, itemHobby, itemMajor, itemPersonalSummary,
          itemSkillsLanguage, ivAvatar, ivChangeLanguage, tvEditBaseInfo, tvInfoLack, tvName);
    }
    // Turns the numeric id of the first missing view into its full package:type/entry resource
    // name, so the message identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
