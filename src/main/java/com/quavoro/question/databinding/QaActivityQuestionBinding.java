package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.answer.widget.CustomScrollView;
import com.quavoro.question.ui.question.widget.SimilarityQuestionView;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class QaActivityQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout bottomBar;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final View leftView;

  @NonNull
  public final LinearLayoutCompat leftViewLayout;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final SimilarityQuestionView sv;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final FlexboxLayout tagRoot;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tipText;

  /**
   * Order is positional and types repeat. editContent and editInput are both AppCompatEditText,
   * and countText, hintText, submitText and tipText are four AppCompatTextView in a row, so swaps
   * compile but bind the wrong views.
   */
  public QaActivityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editContent, @NonNull AppCompatEditText editInput,
      @NonNull FlexboxLayout tagRoot, @NonNull View leftView,
      @NonNull ShapeLinearLayout bottomBar, @NonNull LinearLayoutCompat leftViewLayout,
      @NonNull CustomScrollView scrollView, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView submitText, @NonNull AppCompatTextView tipText,
      @NonNull SimilarityQuestionView sv) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.editInput = editInput;
    this.tagRoot = tagRoot;
    // leftView is typed as a plain View, so any view type is accepted here.
    this.leftView = leftView;
    this.bottomBar = bottomBar;
    this.leftViewLayout = leftViewLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.countText = countText;
    this.hintText = hintText;
    this.submitText = submitText;
    this.tipText = tipText;
    this.sv = sv;
  }

  /**
   * Same object as getRoot(), typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
