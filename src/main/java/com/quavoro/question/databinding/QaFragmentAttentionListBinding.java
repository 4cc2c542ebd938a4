package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is the LinearLayoutCompat, a separate field from srl.
 */
public final class QaFragmentAttentionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView findMoreTextView;

  @NonNull
  public final ShapeTextView moreTextView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sfl;

  @NonNull
  public final AppRefreshLayout srl;

  /**
   * findMoreTextView and moreTextView share a type and sit side by side. Swapping those arguments
   * compiles but crosses the two fields.
   */
  public QaFragmentAttentionListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView findMoreTextView, @NonNull ShapeTextView moreTextView,
      @NonNull RecyclerView rcv, @NonNull StateFrameLayout sfl, @NonNull AppRefreshLayout srl) {
    this.rootView = rootView;
    this.findMoreTextView = findMoreTextView;
    this.moreTextView = moreTextView;
    this.rcv = rcv;
    this.sfl = sfl;
    this.srl = srl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
