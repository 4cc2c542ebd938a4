package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class QaFragmentMessageListBinding implements ViewBinding {
  @NonNull
  public final AppRefreshLayout rootView;

  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sflRcv;

  /**
   * rcv leads the list. rootView and refreshLayout are both AppRefreshLayout, so a swap compiles
   * and getRoot returns the wrong one.
   */
  public QaFragmentMessageListBinding(@NonNull RecyclerView rcv,
      @NonNull AppRefreshLayout rootView, @NonNull AppRefreshLayout refreshLayout,
      @NonNull StateFrameLayout sflRcv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rcv = rcv;
    this.sflRcv = sflRcv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
