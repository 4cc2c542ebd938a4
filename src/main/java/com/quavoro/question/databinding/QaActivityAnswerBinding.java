package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.answer.widget.CustomScrollView;

public final class QaActivityAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText answerInput;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Argument order differs from field order. countText and submitText are both AppCompatTextView
   * and come last, so swapping them compiles but binds the wrong view.
   */
  public QaActivityAnswerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText answerInput, @NonNull View divider,
      @NonNull CustomScrollView scrollView, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView submitText) {
    this.rootView = rootView;
    this.answerInput = answerInput;
    this.divider = divider;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.countText = countText;
    this.submitText = submitText;
  }

  /**
   * Same object as getRoot(), typed as LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
