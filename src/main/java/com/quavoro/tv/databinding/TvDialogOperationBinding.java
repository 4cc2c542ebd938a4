/*
 * Implements ViewBinding with no bound views and no factory methods.
 */
package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TvDialogOperationBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }

}
