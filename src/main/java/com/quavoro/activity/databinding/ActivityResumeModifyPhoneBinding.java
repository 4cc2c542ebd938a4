/*
 * Binds the activity_resume_modify_phone layout, whose root is a LinearLayoutCompat holding a
 * button, an edit field, two image views, a title bar and three text views. inflate builds the
 * tree from the layout and passes its root to bind. bind resolves the eight children in a fixed
 * order and returns a binding only when all are present. The fields are final and set once in the
 * private constructor, so bind and inflate are the only ways to obtain an instance.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeButton;

@SuppressWarnings("unused")
public final class ActivityResumeModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeButton btnGetCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivAreaCode;

  @NonNull
  public final AppCompatImageView ivOneKeyClean;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvNowPhone;

  @NonNull
  public final TextView tvTitle;

  private ActivityResumeModifyPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeButton btnGetCode, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatImageView ivAreaCode, @NonNull AppCompatImageView ivOneKeyClean,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvAreaCode,
      @NonNull TextView tvNowPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etPhone = etPhone;
    this.ivAreaCode = ivAreaCode;
    this.ivOneKeyClean = ivOneKeyClean;
    this.titleBar = titleBar;
    this.tvAreaCode = tvAreaCode;
    this.tvNowPhone = tvNowPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached and without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attachment is done by addView below rather than by the
    // inflater. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_resume_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeModifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on a break, it still holds the ID that was not
    // found. With btn_get_code and et_phone present but iv_area_code missing, the message names
    // iv_area_code.
    missingId: {
      id = R.id.btn_get_code;
      ShapeButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_area_code;
      AppCompatImageView ivAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaCode == null) {
        break missingId;
      }

      id = R.id.iv_one_key_clean;
      AppCompatImageView ivOneKeyClean = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyClean == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_now_phone;
      TextView tvNowPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root of any type other than
      // LinearLayoutCompat throws ClassCastException here.
      return new ActivityResumeModifyPhoneBinding((LinearLayoutCompat) rootView, btnGetCode,
          etPhone, ivAreaCode, ivOneKeyClean, titleBar, tvAreaCode, tvNowPhone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
