/*
 * Binds the similarity question view, whose root is a custom SimilarityQuestionView containing a
 * count text, a close image, top and bottom dividers, header and content layouts, and a question
 * RecyclerView. Its inflate takes a required parent, inflates the layout directly into it, then
 * binds the parent itself, so the parent becomes the root. bind checks all seven children in order
 * and throws on the first one absent.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.question.widget.SimilarityQuestionView;

public final class QaViewSimilarityQuestionBinding implements ViewBinding {
    public final SimilarityQuestionView rootView;

    public final View bottomDivider;

    public final AppCompatImageView closeImage;

    public final LinearLayout contentLayout;

    public final TextView countText;

    public final LinearLayout headerLayout;

    public final RecyclerView questionList;

    public final View topDivider;

    public QaViewSimilarityQuestionBinding(@NonNull SimilarityQuestionView rootView,
            @NonNull TextView countText,
            @NonNull AppCompatImageView closeImage,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull View bottomDivider,
            @NonNull RecyclerView questionList,
            @NonNull View topDivider) {
        this.rootView = rootView;
        this.countText = countText;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.bottomDivider = bottomDivider;
        this.questionList = questionList;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaViewSimilarityQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // NonNull annotations are not enforced at runtime, so this check turns a null parent into an
    // immediate NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag adds the layout's views to parent
    // directly, so bind must run on parent rather than on a returned root; parent must therefore
    // be a SimilarityQuestionView or the cast in bind fails.
    inflater.inflate(R.layout.qa_view_similarity_question, parent);
    return bind(parent);
  }

  @NonNull
  public static QaViewSimilarityQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run count_text, close_image, content_layout, header_layout, bottom_divider,
    // question_list, top_divider; if only question_list is missing, the first five succeed and the
    // message names question_list.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.question_list;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new QaViewSimilarityQuestionBinding((SimilarityQuestionView) rootView, countText, closeImage, contentLayout, headerLayout, bottomDivider, questionList, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
