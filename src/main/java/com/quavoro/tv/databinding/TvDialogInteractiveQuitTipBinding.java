/*
 * A ViewBinding with no views or factory methods; getRoot yields null.
 */
package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TvDialogInteractiveQuitTipBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
