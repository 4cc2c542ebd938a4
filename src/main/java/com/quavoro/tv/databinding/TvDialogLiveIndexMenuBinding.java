package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class TvDialogLiveIndexMenuBinding implements ViewBinding {

  public final ShapeLinearLayout rootLayout;

  public final ShapeTextView firstTextView;

  public final ShapeTextView secondTextView;

  public final ShapeTextView thirdTextView;

  /**
   * All three arguments are ShapeTextView, so swapping any two still compiles. Their order alone
   * decides first, second and third.
   */
  public TvDialogLiveIndexMenuBinding(ShapeLinearLayout rootView, ShapeTextView firstTextView,
      ShapeTextView secondTextView, ShapeTextView thirdTextView) {
    this.rootLayout = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
