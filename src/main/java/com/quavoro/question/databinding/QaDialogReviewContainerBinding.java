/*
 * Holds two ViewPager2 references, rootView and pager, each stored once by the constructor without
 * checks; getRoot returns rootView as a plain View.
 */
package com.quavoro.question.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class QaDialogReviewContainerBinding implements ViewBinding {
  public final ViewPager2 rootView;

  public final ViewPager2 pager;

  public QaDialogReviewContainerBinding(ViewPager2 rootView, ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
