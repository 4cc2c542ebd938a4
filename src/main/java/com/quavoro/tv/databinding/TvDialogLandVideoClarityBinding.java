package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the ScrollView. contentLayout is a separate LinearLayout field and is not the
 * root.
 */
public final class TvDialogLandVideoClarityBinding implements ViewBinding {
  public final LinearLayout contentLayout;

  public final ScrollView rootView;

  public TvDialogLandVideoClarityBinding(ScrollView rootView, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
