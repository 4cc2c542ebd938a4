package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TvDialogPortraitGiftBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final LinearLayout fourthLayout;

  /**
   * All four LinearLayout arguments share a type, so only position separates firstLayout through
   * fourthLayout. Keep the order in step with the layout.
   */
  public TvDialogPortraitGiftBinding(ConstraintLayout rootView, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout) {
    this.rootLayout = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
