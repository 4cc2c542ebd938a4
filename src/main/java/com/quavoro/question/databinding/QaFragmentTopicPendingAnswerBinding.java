package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * Here the AppRefreshLayout is the root itself. There is no separate refreshLayout field, so code
 * needing it uses rootView.
 */
public final class QaFragmentTopicPendingAnswerBinding implements ViewBinding {
  @NonNull
  public final AppRefreshLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sfl;

  public QaFragmentTopicPendingAnswerBinding(@NonNull AppRefreshLayout rootView,
      @NonNull RecyclerView rcv, @NonNull StateFrameLayout sfl) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.sfl = sfl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
