/*
 * Binds the qa_item_produce_question layout to final fields for its ConstraintLayout root and five
 * children. It resolves the same ids into the same field types as QaItemProduceAnswerBinding and
 * differs only in the layout it inflates. Creation runs inflate, then bind, which throws on the
 * first missing child.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemProduceQuestionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ShapeTextView actionTag;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView countText;

    public QaItemProduceQuestionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ShapeTextView actionTag,
            @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView countText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionTag = actionTag;
        this.timeText = timeText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemProduceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and no attachment, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemProduceQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params suited to
    // parent, yet returns the root itself.
    View root = inflater.inflate(R.layout.qa_item_produce_question, parent, false);
    // The root is attached before bind runs, so if bind throws, it remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemProduceQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups follow, each setting id before searching. With title_text and subtitle_text
    // present but action_tag absent, the break leaves id equal to R.id.action_tag.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_tag;
      ShapeTextView actionTag = ViewBindings.findChildViewById(rootView, id);
      if (actionTag == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all five children exist. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new QaItemProduceQuestionBinding((ConstraintLayout) rootView, titleText, subtitleText, actionTag, timeText, countText);
    }
    // getResourceName turns the int id into a readable name, so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
