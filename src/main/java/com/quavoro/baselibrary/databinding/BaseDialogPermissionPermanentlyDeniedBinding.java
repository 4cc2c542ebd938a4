package com.quavoro.baselibrary.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * The root is a ShapeLinearLayout, and getRoot returns it typed as View.
 */
public final class BaseDialogPermissionPermanentlyDeniedBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView settingsButton;

  public BaseDialogPermissionPermanentlyDeniedBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView cancelButton, @NonNull TextView settingsButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
