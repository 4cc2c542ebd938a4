package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

/**
 * View binding for the reserve layout. Its root is a ConstraintLayout, which getRoot returns as a
 * View.
 */
public final class TvViewSxhReserveBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public TvViewSxhReserveBinding(ConstraintLayout rootView,
      AppCompatTextView info, AppCompatTextView progress,
      AppCompatTextView title, AppPrimaryButton updateButton) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
