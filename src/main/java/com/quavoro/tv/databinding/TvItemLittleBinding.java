package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds a RecyclerView list and its moreText. This binding does not set the list's adapter or
 * layout manager.
 */
public final class TvItemLittleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShapeTextView moreText;

  public TvItemLittleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView list, @NonNull ShapeTextView moreText) {
    this.rootView = rootView;
    this.list = list;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
