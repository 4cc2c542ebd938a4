package com.quavoro.baselibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Every field is final and set once in the constructor. The binding never searches the view tree
 * again.
 */
public final class BaseDialogCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView negativeButton;

  @NonNull
  public final ShapeTextView positiveButton;

  @NonNull
  public final AppPrimaryButton confirmButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeTextView messageText;

  @NonNull
  public final AppCompatTextView contentText;

  public BaseDialogCommonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView negativeButton, @NonNull ShapeTextView positiveButton,
      @NonNull AppPrimaryButton confirmButton, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatTextView titleText, @NonNull ShapeTextView messageText,
      @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.contentText = contentText;
  }

  /**
   * Returns the LinearLayoutCompat root passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
