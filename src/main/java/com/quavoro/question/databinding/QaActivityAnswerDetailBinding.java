package com.quavoro.question.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.answerdetail.widget.FlingLeftConstraintLayout;
import com.quavoro.shape.widget.ShapeView;

public final class QaActivityAnswerDetailBinding implements ViewBinding {
  @NonNull
  public final FlingLeftConstraintLayout rootView;

  @NonNull
  public final ShapeView coverView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Arguments run titleBar, coverView, spacer, pager, not field order. Each has a distinct type,
   * so misordering fails to compile.
   */
  public QaActivityAnswerDetailBinding(@NonNull FlingLeftConstraintLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull ShapeView coverView,
      @NonNull Space spacer, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.coverView = coverView;
    this.spacer = spacer;
    this.pager = pager;
  }

  /**
   * Same object as getRoot(), typed as FlingLeftConstraintLayout so callers need no cast.
   */
  @NonNull
  public FlingLeftConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
