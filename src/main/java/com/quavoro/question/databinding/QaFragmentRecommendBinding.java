/*
 * Holds typed references to a FrameLayout root and three child views, set only through the
 * constructor, with getRoot returning that root.
 */
package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.NotifyIndicatorContainer;

public final class QaFragmentRecommendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final NotifyIndicatorContainer notify;

  /**
   * No lookups or checks happen here; the caller supplies all four views, and getRoot returns
   * whatever was passed as rootView.
   */
  public QaFragmentRecommendBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull FrameLayout layout, @NonNull NotifyIndicatorContainer notify) {
    this.rootView = rootView;
    this.img = img;
    this.layout = layout;
    this.notify = notify;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
