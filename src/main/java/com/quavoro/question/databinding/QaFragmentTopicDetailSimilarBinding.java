/*
 * Holds a NestedScrollView root and one RecyclerView, both passed to the constructor, with getRoot
 * returning the root.
 */
package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class QaFragmentTopicDetailSimilarBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcvAiBrush;

  /**
   * Stores the two views as given, without lookups or checks.
   */
  public QaFragmentTopicDetailSimilarBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcvAiBrush) {
    this.rootView = rootView;
    this.rcvAiBrush = rcvAiBrush;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
