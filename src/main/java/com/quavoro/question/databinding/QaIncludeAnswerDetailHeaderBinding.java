package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  @NonNull
  public static QaIncludeAnswerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaIncludeAnswerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_include_answer_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaIncludeAnswerDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer_avatar_image_view;
      AppCompatImageView answerAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (answerAvatarImageView == null) {
        break missingId;
      }

      id = R.id.answer_name_text_view;
      AppCompatTextView answerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerNameTextView == null) {
        break missingId;
      }

      id = R.id.answer_rank_text_view;
      ShapeTextView answerRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerRankTextView == null) {
        break missingId;
      }

      id = R.id.answer_time_text_view;
      AppCompatTextView answerTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTimeTextView == null) {
        break missingId;
      }

      id = R.id.answer_title_text_view;
      AppCompatTextView answerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTitleTextView == null) {
        break missingId;
      }

      id = R.id.index_view;
      IndexView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mock;
      Space mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      id = R.id.no_video_text_view;
      ShapeTextView noVideoTextView = ViewBindings.findChildViewById(rootView, id);
      if (noVideoTextView == null) {
        break missingId;
      }

      id = R.id.official_direct_text_view;
      ShapeTextView officialDirectTextView = ViewBindings.findChildViewById(rootView, id);
      if (officialDirectTextView == null) {
        break missingId;
      }

      return new QaIncludeAnswerDetailHeaderBinding((ConstraintLayout) rootView, answerAvatarImageView, answerNameTextView, answerRankTextView, answerTimeTextView, answerTitleTextView, indexView, layout, mock, noVideoTextView, officialDirectTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
