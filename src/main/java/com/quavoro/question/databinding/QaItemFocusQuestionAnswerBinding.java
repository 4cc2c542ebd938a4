/*
 * Binds an item with a ShapeConstraintLayout root and six children: a round avatar, four text
 * views (author, content, time, title) and a UserTagTextView tag. The inflate overloads inflate
 * the layout and call bind, and bind can wrap a view that already exists. Lookups run avatar,
 * author, content, time, title, tag. The first missing one aborts with a NullPointerException
 * naming that resource id, so every field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;

import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class QaItemFocusQuestionAnswerBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView author;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final UserTagTextView tag;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView title;

    /**
     * author, content, time and title are all AppCompatTextView and are passed in that order.
     * Swapping any two of them compiles and silently exchanges their fields.
     */
    public QaItemFocusQuestionAnswerBinding(@NonNull ShapeConstraintLayout rootView, @NonNull RoundImageView avatar, @NonNull AppCompatTextView author, @NonNull AppCompatTextView content, @NonNull AppCompatTextView time, @NonNull AppCompatTextView title, @NonNull UserTagTextView tag) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.author = author;
        this.content = content;
        this.time = time;
        this.title = title;
        this.tag = tag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemFocusQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemFocusQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the item root for bind. Attaching
    // to parent is handled separately below.
    View root = inflater.inflate(R.layout.qa_item_focus_question_answer, parent, false);
    if (attachToParent) {
      // attachToParent true assumes a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemFocusQuestionAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so the error names the first view that is null. For
    // example, with avatar and author present but content absent, content is reported and time,
    // title and tag are never looked up.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.author;
      AppCompatTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tag;
      UserTagTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeConstraintLayout, even when all six
      // children were found.
      return new QaItemFocusQuestionAnswerBinding((ShapeConstraintLayout) rootView, avatar, author, content, time, title, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
