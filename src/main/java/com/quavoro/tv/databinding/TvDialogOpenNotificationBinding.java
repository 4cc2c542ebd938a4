package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the open notification dialog. It holds no view references.
 */
public final class TvDialogOpenNotificationBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }

}
