/*
 * Satisfies the ViewBinding interface without holding any views; getRoot returns null.
 */
package com.quavoro.baselibrary.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BaseDialogTitleCommonBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
