package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * view0 to view3 are four LinearLayout slots of one type. The constructor argument order decides
 * which index each gets.
 */
public final class TvDialogLandGiftBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout view0;

  public final LinearLayout view1;

  public final LinearLayout view2;

  public final LinearLayout view3;

  public TvDialogLandGiftBinding(ConstraintLayout rootView, LinearLayout view0,
      LinearLayout view1, LinearLayout view2, LinearLayout view3) {
    this.rootView = rootView;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
