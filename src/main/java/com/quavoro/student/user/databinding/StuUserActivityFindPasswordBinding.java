package com.quavoro.student.user.databinding;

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

/**
 * Binding for password recovery. Phone and code views come in matching pairs: edit text, clear
 * icon and row layout.
 */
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
   * Each phone/code pair has the same type (EditText, AppCompatImageView, LinearLayout). Swapping
   * a pair still compiles, but phone fields would then hold code views and the other way round.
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

  /**
   * Returns the outer LinearLayout that holds both rows.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
