/*
 * A ViewBinding with no fields or factories; getRoot always returns null.
 */
package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TvActivityTvIndexBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
