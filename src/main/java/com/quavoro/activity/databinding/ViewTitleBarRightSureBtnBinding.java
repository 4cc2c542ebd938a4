package com.quavoro.activity.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

/**
 * The button itself is the root, so getSureButton and getRoot return the same view.
 */
public final class ViewTitleBarRightSureBtnBinding implements ViewBinding {
  public final AppPrimaryButton sureButton;

  public ViewTitleBarRightSureBtnBinding(AppPrimaryButton sureButton) {
    this.sureButton = sureButton;
  }

  public final AppPrimaryButton getSureButton() {
    return sureButton;
  }

  @Override
  public final View getRoot() {
    return sureButton;
  }

}
