/*
 * Exposes a LinearLayout root through the ViewBinding interface by returning the stored rootView
 * field.
 */
package com.quavoro.resume.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ResumeItemDetailAddBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
