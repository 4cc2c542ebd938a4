/*
 * Binds the view_title_bar_right_sure_btn layout, whose root is itself an AppPrimaryButton, so
 * there are no child lookups. inflate builds the button detached, optionally adds it to the
 * parent, and wraps it via bind.
 */
package com.quavoro.activity.databinding;

import com.quavoro.activity.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class ViewTitleBarRightSureBtnBinding implements ViewBinding {
  public final AppPrimaryButton sureButton;

  public ViewTitleBarRightSureBtnBinding(AppPrimaryButton sureButton) {
    this.sureButton = sureButton;
  }

  /**
   * Returns the same instance as getRoot and the public field.
   */
  public final AppPrimaryButton getSureButton() {
    return sureButton;
  }

  @Override
  public final View getRoot() {
    return sureButton;
  }

  @NonNull
  public static ViewTitleBarRightSureBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarRightSureBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_bar_right_sure_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarRightSureBtnBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime. This check turns a null into an exception
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root other than an AppPrimaryButton throws ClassCastException.
    return new ViewTitleBarRightSureBtnBinding((AppPrimaryButton) rootView);
  }
}
