/*
 * Declares a ViewBinding with no view fields whose getRoot returns null.
 */
package com.quavoro.question.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QaFragmentHomeBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
