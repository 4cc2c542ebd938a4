package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaActivityInternQuestionBinding implements ViewBinding {
  @NonNull
  public final StateFrameLayout rootView;

  @NonNull
  public final ShapeLinearLayout bottomBar;

  @NonNull
  public final ShapeTextView buttonQa;

  @NonNull
  public final ShapeLoadingBtn loadingBtn;

  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final StateFrameLayout stateLayout1;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * rootView, stateLayout and stateLayout1 are all StateFrameLayout, passed first, fifth and
   * seventh. Misplacing one compiles but binds the wrong layout.
   */
  public QaActivityInternQuestionBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppRefreshLayout refreshLayout, @NonNull CustomTitleBar titleBar,
      @NonNull ShapeLinearLayout bottomBar, @NonNull StateFrameLayout stateLayout,
      @NonNull RecyclerView rv, @NonNull StateFrameLayout stateLayout1,
      @NonNull ShapeLoadingBtn loadingBtn, @NonNull ShapeTextView buttonQa) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.bottomBar = bottomBar;
    this.stateLayout = stateLayout;
    this.rv = rv;
    this.stateLayout1 = stateLayout1;
    this.loadingBtn = loadingBtn;
    this.buttonQa = buttonQa;
  }

  /**
   * Same object as getRoot(), typed as StateFrameLayout so callers need no cast.
   */
  @NonNull
  public StateFrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
