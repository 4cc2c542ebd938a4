package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the calendar permission request dialog, rooted at a LinearLayoutCompat.
 */
public final class TvDialogRequestCalendarPermissonBinding implements ViewBinding {

  public final LinearLayoutCompat rootLayout;

  public final TextView cancelText;

  public final TextView confirmText;

  /**
   * cancelText and confirmText are both TextView. If they are swapped the call compiles, but
   * callers then handle the wrong view.
   */
  public TvDialogRequestCalendarPermissonBinding(LinearLayoutCompat rootView,
      TextView cancelText, TextView confirmText) {
    this.rootLayout = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
