package com.quavoro.tv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Exposes the root layout and the pay button. getRoot returns the ConstraintLayout given to the
 * constructor.
 */
public final class TvViewSxhReserveDoneBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppPrimaryButton pay;

  public TvViewSxhReserveDoneBinding(ConstraintLayout rootView,
      TvViewSxhHotPositionBinding hotPosition, AppPrimaryButton pay,
      ShapeTextView status) {
    this.rootView = rootView;
    this.pay = pay;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
