package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding for the name-editing screen. rootView is a LinearLayoutCompat, and getRoot returns that
 * same object.
 */
public final class TvActivityUpdateNameBinding implements ViewBinding {
  public final AppPrimaryButton button;

  public final AppCompatEditText editText;

  public final AppCompatImageView imageView;

  public final LinearLayoutCompat rootView;

  public final CustomTitleBar titleBar;

  public final AppCompatTextView textView;

  /**
   * Fields are copied from the arguments unchanged and unchecked, so a null argument leaves a null
   * field.
   */
  public TvActivityUpdateNameBinding(LinearLayoutCompat rootView, AppPrimaryButton button,
      AppCompatEditText editText, AppCompatImageView imageView, CustomTitleBar titleBar,
      AppCompatTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
