/*
 * Binds the stu_user_activity_find_password layout, a LinearLayout root with two EditText rows,
 * their image views and containing layouts, a send-code text view, a hint, a title bar and a
 * submit button. inflate builds the tree and hands it to bind. bind resolves ten children in a
 * fixed order and throws on the first missing id.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class StuUserActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppPrimaryButton submitButton;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final AppCompatImageView clearPhoneImageView;

  @NonNull
  public final AppCompatImageView clearCodeImageView;

  /**
   * phoneLayout and codeLayout are looked up after the edit texts and image views, so a layout
   * missing both an edit text and its container reports the edit text.
   */
  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView sendCodeTextView;

  @NonNull
  public final TextView hintTextView;

  /**
   * Plain assignment of eleven references; no validation happens here, only in bind.
   */
  public StuUserActivityFindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppPrimaryButton submitButton, @NonNull EditText phoneEditText,
      @NonNull EditText codeEditText, @NonNull AppCompatImageView clearPhoneImageView,
      @NonNull AppCompatImageView clearCodeImageView, @NonNull LinearLayout phoneLayout,
      @NonNull LinearLayout codeLayout, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView sendCodeTextView, @NonNull TextView hintTextView) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.phoneEditText = phoneEditText;
    this.codeEditText = codeEditText;
    this.clearPhoneImageView = clearPhoneImageView;
    this.clearCodeImageView = clearCodeImageView;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.titleBar = titleBar;
    this.sendCodeTextView = sendCodeTextView;
    this.hintTextView = hintTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StuUserActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StuUserActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so attachment happens at most once, through addView, and only with
    // a non-null parent.
    View root = inflater.inflate(R.layout.stu_user_activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StuUserActivityFindPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id naming that child. For example, if clear_code_image_view
    // is absent, the layouts, title bar, send-code text and hint are not looked up.
    missingId: {
      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.code_edit_text;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.clear_phone_image_view;
      AppCompatImageView clearPhoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneImageView == null) {
        break missingId;
      }

      id = R.id.clear_code_image_view;
      AppCompatImageView clearCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearCodeImageView == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.send_code_text_view;
      AppCompatTextView sendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeTextView == null) {
        break missingId;
      }

      // hintTextView is a plain TextView while sendCodeTextView is an AppCompatTextView. The field
      // types must match the layout's view classes, or the assignment from findChildViewById fails
      // with ClassCastException.
      id = R.id.hint_text_view;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      // Reached only when all ten children exist; the root is cast to LinearLayout.
      return new StuUserActivityFindPasswordBinding((LinearLayout) rootView, submitButton, phoneEditText, codeEditText, clearPhoneImageView, clearCodeImageView, phoneLayout, codeLayout, titleBar, sendCodeTextView, hintTextView);
    }
    // The resource name of the failing id forms the exception message, for example ending in
    // id/phone_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
