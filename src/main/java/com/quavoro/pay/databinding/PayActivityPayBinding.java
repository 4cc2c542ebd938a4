/*
 * A ViewBinding that holds no view fields and has no inflate or bind helper; its getRoot returns
 * null.
 */
package com.quavoro.pay.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PayActivityPayBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
