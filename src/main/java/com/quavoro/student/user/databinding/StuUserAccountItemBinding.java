package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Here the root is itself a ShapeTextView. It is kept apart from titleTextView, and getRoot
 * returns rootView.
 */
public final class StuUserAccountItemBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView titleTextView;

  public StuUserAccountItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
