package com.quavoro.question.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.IndexView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Held as headerLayout inside QaFragmentAnswerDetailBinding. Its root is the ConstraintLayout
 * passed as rootView.
 */
public final class QaIncludeAnswerDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView answerAvatarImageView;

  @NonNull
  public final AppCompatTextView answerNameTextView;

  @NonNull
  public final ShapeTextView answerRankTextView;

  @NonNull
  public final AppCompatTextView answerTimeTextView;

  @NonNull
  public final AppCompatTextView answerTitleTextView;

  @NonNull
  public final IndexView indexView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Typed as Space, so it takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space mock;

  @NonNull
  public final ShapeTextView noVideoTextView;

  @NonNull
  public final ShapeTextView officialDirectTextView;

  /**
   * This list holds three AppCompatTextViews, three ShapeTextViews and two ConstraintLayouts, so a
   * swap within a type compiles. rootView and layout must stay in their own slots, since getRoot
   * returns rootView.
   */
  public QaIncludeAnswerDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView answerAvatarImageView,
      @NonNull AppCompatTextView answerNameTextView, @NonNull ShapeTextView answerRankTextView,
      @NonNull AppCompatTextView answerTimeTextView, @NonNull AppCompatTextView answerTitleTextView,
      @NonNull IndexView indexView, @NonNull ConstraintLayout layout, @NonNull Space mock,
      @NonNull ShapeTextView noVideoTextView, @NonNull ShapeTextView officialDirectTextView) {
    this.rootView = rootView;
    this.answerAvatarImageView = answerAvatarImageView;
    this.answerNameTextView = answerNameTextView;
    this.answerRankTextView = answerRankTextView;
    this.answerTimeTextView = answerTimeTextView;
    this.answerTitleTextView = answerTitleTextView;
    this.indexView = indexView;
    this.layout = layout;
    this.mock = mock;
    this.noVideoTextView = noVideoTextView;
    this.officialDirectTextView = officialDirectTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
