package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Top-level binding whose header views live in a nested binding rather than in fields of their
 * own.
 */
public final class QaFragmentAnswerDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView answerTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeTextView attentionTextView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Header views are reached through this nested binding, for example
   * headerLayout.answerNameTextView.
   */
  @NonNull
  public final QaIncludeAnswerDetailHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ShapeLoadingBtn loadingBtn;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sfl;

  @NonNull
  public final StateFrameLayout sflBottom;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Parameter order differs from field order. sfl and sflBottom share a type, and so do
   * answerTextView and attentionTextView. A swap between them compiles and binds each field to the
   * other view.
   */
  public QaFragmentAnswerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomTitleBar titleBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull QaIncludeAnswerDetailHeaderBinding headerLayout, @NonNull LinearLayout layout,
      @NonNull RecyclerView rcv, @NonNull StateFrameLayout sfl,
      @NonNull ShapeLoadingBtn loadingBtn, @NonNull StateFrameLayout sflBottom,
      @NonNull ShapeTextView answerTextView, @NonNull ShapeTextView attentionTextView) {
    this.rootView = rootView;
    this.answerTextView = answerTextView;
    this.appBarLayout = appBarLayout;
    this.attentionTextView = attentionTextView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerLayout = headerLayout;
    this.layout = layout;
    this.loadingBtn = loadingBtn;
    this.rcv = rcv;
    this.sfl = sfl;
    this.sflBottom = sflBottom;
    this.titleBar = titleBar;
  }

  /**
   * Returns the FrameLayout passed as rootView, the layout's outermost view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
