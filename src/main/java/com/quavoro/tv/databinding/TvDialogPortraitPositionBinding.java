package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the portrait position dialog. getRoot returns the LinearLayout passed in as
 * rootView.
 */
public final class TvDialogPortraitPositionBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public TvDialogPortraitPositionBinding(LinearLayout rootView, RecyclerView positionList) {
    this.rootLayout = rootView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
