package com.quavoro.question.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class QaFragmentTopicTalkBinding implements ViewBinding {
  @NonNull
  public final StateFrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rcvTalk;

  @NonNull
  public final StateFrameLayout sfl2;

  /**
   * rootView and sfl2 are both StateFrameLayout. Swapping them compiles, and getRoot would then
   * return the view meant for sfl2. refreshLayout comes before img here.
   */
  public QaFragmentTopicTalkBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppRefreshLayout refreshLayout, @NonNull ImageView img,
      @NonNull RecyclerView rcvTalk, @NonNull StateFrameLayout sfl2) {
    this.rootView = rootView;
    this.img = img;
    this.refreshLayout = refreshLayout;
    this.rcvTalk = rcvTalk;
    this.sfl2 = sfl2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
