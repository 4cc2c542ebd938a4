/*
 * Binds the stu_user_activity_bind_mobile layout, a LinearLayout root, to five typed child fields.
 * inflate creates the tree and calls bind. bind resolves those children in sequence and stops with
 * a NullPointerException at the first missing one, so callers get either a fully populated binding
 * or an exception.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class StuUserActivityBindMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppPrimaryButton submitButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Stores the given views as they are; validation is bind's job.
   */
  public StuUserActivityBindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull AppPrimaryButton submitButton, @NonNull EditText editText,
      @NonNull AppCompatImageView imageView, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView textView) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.editText = editText;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StuUserActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StuUserActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView only when requested, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.stu_user_activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StuUserActivityBindMobileBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id equal to the child just looked up. For example, a missing edit_text
    // means image_view, title_bar and text_view are never searched.
    missingId: {
      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one.
      return new StuUserActivityBindMobileBinding((LinearLayout) rootView, submitButton, editText, imageView, titleBar, textView);
    }
    // getResourceName converts the integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
