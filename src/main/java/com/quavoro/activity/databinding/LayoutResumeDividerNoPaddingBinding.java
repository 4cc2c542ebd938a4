/*
 * A ViewBinding with no views and no factory methods; getRoot returns null.
 */
package com.quavoro.activity.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutResumeDividerNoPaddingBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
