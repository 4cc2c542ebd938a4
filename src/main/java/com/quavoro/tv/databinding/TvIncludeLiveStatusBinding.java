package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvIncludeLiveStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView liveBadge;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * statusText and titleText are both AppCompatTextView, so passing them in swapped order compiles
   * without warning.
   */
  public TvIncludeLiveStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView titleText,
      @NonNull ShapeTextView liveBadge) {
    this.rootView = rootView;
    this.liveBadge = liveBadge;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  /**
   * Returns the same object as getRoot(), typed as LinearLayout so callers can use layout methods
   * without a cast.
   */
  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
