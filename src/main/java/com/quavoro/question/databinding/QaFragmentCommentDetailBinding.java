package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class QaFragmentCommentDetailBinding implements ViewBinding {
  @NonNull
  public final StateFrameLayout rootView;

  @NonNull
  public final RecyclerView rcvDetail;

  @NonNull
  public final StateFrameLayout sflDetail;

  /**
   * rootView and sflDetail are both StateFrameLayout, so swapping them compiles. getRoot would
   * then return the view meant for sflDetail.
   */
  public QaFragmentCommentDetailBinding(@NonNull StateFrameLayout rootView,
      @NonNull RecyclerView rcvDetail, @NonNull StateFrameLayout sflDetail) {
    this.rootView = rootView;
    this.rcvDetail = rcvDetail;
    this.sflDetail = sflDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
