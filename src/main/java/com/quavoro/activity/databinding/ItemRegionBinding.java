package com.quavoro.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A two-line row. Both text fields share a type, so swapping the constructor arguments still
 * compiles.
 */
public final class ItemRegionBinding implements ViewBinding {
  public final LinearLayout rootLayout;
  public final TextView firstText;
  public final TextView secondText;

  public ItemRegionBinding(LinearLayout rootLayout, TextView firstText, TextView secondText) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final View getRoot() {
    // The root is the LinearLayout passed in, not either text view.
    return rootLayout;
  }

}
