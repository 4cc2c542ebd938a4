package com.quavoro.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A single-label group row. Its root is the FrameLayout wrapping textView, not the label.
 */
public final class ItemRegionGroupBinding implements ViewBinding {
  public final FrameLayout rootLayout;
  public final TextView textView;

  public ItemRegionGroupBinding(FrameLayout rootLayout, TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

}
