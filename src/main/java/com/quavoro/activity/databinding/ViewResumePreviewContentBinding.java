/*
 * Gives typed access to the resume preview layout: the avatar, name, info, phone and email texts
 * with their titles, the plain views line1 and line2, and nine section groups. inflate builds the
 * layout, optionally under a parent, and hands the root to bind. bind resolves eighteen ids in
 * order and constructs the object only when every one is found, so all public fields are non-null
 * for the binding's lifetime. The first missing id ends the lookup and produces an exception
 * naming that resource.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.activity.resume.preview.view.PreviewResumeTitleGroupView;

public final class ViewResumePreviewContentBinding implements ViewBinding {
  /**
   * getRoot narrows the return type to LinearLayout; bind enforces it by casting the root, so
   * binding a hierarchy whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nine fields share the PreviewResumeTitleGroupView type, so only the id each was looked up by
   * tells them apart.
   */
  @NonNull
  public final PreviewResumeTitleGroupView itemAcademicExperience;

  @NonNull
  public final PreviewResumeTitleGroupView itemAwards;

  @NonNull
  public final PreviewResumeTitleGroupView itemEducation;

  @NonNull
  public final PreviewResumeTitleGroupView itemGallery;

  @NonNull
  public final PreviewResumeTitleGroupView itemHobby;

  @NonNull
  public final PreviewResumeTitleGroupView itemInternExperience;

  @NonNull
  public final PreviewResumeTitleGroupView itemPersonalSummary;

  @NonNull
  public final PreviewResumeTitleGroupView itemProjectExperience;

  @NonNull
  public final PreviewResumeTitleGroupView itemSkillsLanguage;

  @NonNull
  public final ImageFilterView ivAvatar;

  /**
   * line1 and line2 are bound as plain View, so any view class under those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView tvTitlePhone;

  /**
   * Only bind calls this constructor; the argument order there must match this parameter list
   * exactly, since most parameters share a type and a swap would compile without error.
   */
  private ViewResumePreviewContentBinding(@NonNull LinearLayout rootView,
      @NonNull PreviewResumeTitleGroupView itemAcademicExperience,
      @NonNull PreviewResumeTitleGroupView itemAwards,
      @NonNull PreviewResumeTitleGroupView itemEducation,
      @NonNull PreviewResumeTitleGroupView itemGallery,
      @NonNull PreviewResumeTitleGroupView itemHobby,
      @NonNull PreviewResumeTitleGroupView itemInternExperience,
      @NonNull PreviewResumeTitleGroupView itemPersonalSummary,
      @NonNull PreviewResumeTitleGroupView itemProjectExperience,
      @NonNull PreviewResumeTitleGroupView itemSkillsLanguage, @NonNull ImageFilterView ivAvatar,
      @NonNull View line1, @NonNull View line2, @NonNull TextView tvEmail,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvTitleEmail, @NonNull TextView tvTitlePhone) {
    this.rootView = rootView;
    this.itemAcademicExperience = itemAcademicExperience;
    this.itemAwards = itemAwards;
    this.itemEducation = itemEducation;
    this.itemGallery = itemGallery;
    this.itemHobby = itemHobby;
    this.itemInternExperience = itemInternExperience;
    this.itemPersonalSummary = itemPersonalSummary;
    this.itemProjectExperience = itemProjectExperience;
    this.itemSkillsLanguage = itemSkillsLanguage;
    this.ivAvatar = ivAvatar;
    this.line1 = line1;
    this.line2 = line2;
    this.tvEmail = tvEmail;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitlePhone = tvTitlePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumePreviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumePreviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false lets the inflater create layout params for parent while
    // attachment stays under the explicit addView below.
    View root = inflater.inflate(R.layout.view_resume_preview_content, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumePreviewContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out of
    // this block, id still names that missing view for the message below.
    missingId: {
      id = R.id.item_academic_experience;
      // findChildViewById searches under rootView and its result is assigned to the declared type,
      // so a view of a different class bound to this id fails with ClassCastException rather than
      // returning null.
      PreviewResumeTitleGroupView itemAcademicExperience = ViewBindings.findChildViewById(rootView, id);
      if (itemAcademicExperience == null) {
        break missingId;
      }

      id = R.id.item_awards;
      PreviewResumeTitleGroupView itemAwards = ViewBindings.findChildViewById(rootView, id);
      if (itemAwards == null) {
        break missingId;
      }

      id = R.id.item_education;
      PreviewResumeTitleGroupView itemEducation = ViewBindings.findChildViewById(rootView, id);
      if (itemEducation == null) {
        break missingId;
      }

      id = R.id.item_gallery;
      PreviewResumeTitleGroupView itemGallery = ViewBindings.findChildViewById(rootView, id);
      if (itemGallery == null) {
        break missingId;
      }

      id = R.id.item_hobby;
      PreviewResumeTitleGroupView itemHobby = ViewBindings.findChildViewById(rootView, id);
      if (itemHobby == null) {
        break missingId;
      }

      id = R.id.item_intern_experience;
      PreviewResumeTitleGroupView itemInternExperience = ViewBindings.findChildViewById(rootView, id);
      if (itemInternExperience == null) {
        break missingId;
      }

      id = R.id.item_personal_summary;
      PreviewResumeTitleGroupView itemPersonalSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalSummary == null) {
        break missingId;
      }

      id = R.id.item_project_experience;
      PreviewResumeTitleGroupView itemProjectExperience = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectExperience == null) {
        break missingId;
      }

      id = R.id.item_skills_language;
      PreviewResumeTitleGroupView itemSkillsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemSkillsLanguage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Order decides which view is reported: if both line1 and tv_email were absent, the
      // exception names line1, because lookups stop at the first failure.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title_email;
      TextView tvTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      id = R.id.tv_title_phone;
      TextView tvTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhone == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views; the LinearLayout cast happens
      // after them, so a missing child is reported before a wrong root type.
      return new ViewResumePreviewContentBinding((LinearLayout) rootView, itemAcademicExperience,
          itemAwards, itemEducation, itemGallery, itemHobby, itemInternExperience,
          itemPersonalSummary, itemProjectExperience, itemSkillsLanguage, ivAvatar, line1, line2,
          tvEmail, tvInfo, tvName, tvPhone, tvTitleEmail, tvTitlePhone);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, the type callers must catch to handle a layout
    // without one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
