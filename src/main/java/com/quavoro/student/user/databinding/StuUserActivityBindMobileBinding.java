package com.quavoro.student.user.databinding;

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

  /**
   * Returns the LinearLayout passed as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
