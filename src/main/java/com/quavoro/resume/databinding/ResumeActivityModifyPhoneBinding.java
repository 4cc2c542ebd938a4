package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds the views of the modify-phone layout. Fields are final and assigned only in the
 * constructor.
 */
public final class ResumeActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final AppPrimaryButton button;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final TextView textTwo;

  public ResumeActivityModifyPhoneBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull AppPrimaryButton button, @NonNull AppCompatEditText phoneInput,
      @NonNull AppCompatImageView imageView, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.button = button;
    this.phoneInput = phoneInput;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
