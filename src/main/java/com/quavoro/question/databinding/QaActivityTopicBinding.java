package com.quavoro.question.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.topic.widget.CoverImageView;
import com.quavoro.question.ui.widget.IndexView;
import com.quavoro.question.ui.widget.QuestionDescText;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the topic screen. Fields are only assigned, so the caller must pass views already
 * found in the inflated layout.
 */
public final class QaActivityTopicBinding implements ViewBinding {
  public final StateFrameLayout rootView;

  public final AppBarLayout appBar;

  public final CoverImageView coverImage;

  public final QuestionDescText descText;

  public final ConstraintLayout headerLayout;

  public final IndexView indexView;

  public final MagicIndicator indicator;

  public final LinearLayout bottomLayout;

  public final androidx.appcompat.widget.AppCompatTextView countText;

  public final ViewPager2 pager;

  public final Space spacer;

  public final CustomTitleBar titleBar;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * Argument order differs from field order. titleText and countText are both AppCompatTextView,
   * so swapping them compiles without error.
   */
  public QaActivityTopicBinding(StateFrameLayout rootView, AppBarLayout appBar,
      ConstraintLayout headerLayout, CoverImageView coverImage,
      IndexView indexView, Space spacer, MagicIndicator indicator,
      CustomTitleBar titleBar, LinearLayout bottomLayout,
      QuestionDescText descText, AppCompatTextView titleText,
      AppCompatTextView countText, ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.coverImage = coverImage;
    this.indexView = indexView;
    this.spacer = spacer;
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.bottomLayout = bottomLayout;
    this.descText = descText;
    this.titleText = titleText;
    this.countText = countText;
    this.pager = pager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same view as getRoot, typed as StateFrameLayout so no cast is needed.
   */
  public StateFrameLayout getRootLayout() {
    return rootView;
  }
}
