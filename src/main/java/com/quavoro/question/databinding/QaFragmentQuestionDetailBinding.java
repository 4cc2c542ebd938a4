package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * Here the root is a ConstraintLayout, and refreshLayout is a separate field, not the root.
 */
public final class QaFragmentQuestionDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sfl;

  public QaFragmentQuestionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppRefreshLayout refreshLayout, @NonNull RecyclerView rcv,
      @NonNull StateFrameLayout sfl) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rcv = rcv;
    this.sfl = sfl;
  }

  /**
   * Returns the ConstraintLayout passed as rootView, never refreshLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
