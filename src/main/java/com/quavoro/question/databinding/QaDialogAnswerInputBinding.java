/*
 * Binds a dialog layout rooted at a FrameLayout to its AnswerEditorContainer and a divider View.
 * The one-argument inflate delegates with no parent. The three-argument one inflates, attaches to
 * parent only on request, and passes the root to bind, which throws NullPointerException naming
 * the first of the two views it cannot find.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.AnswerEditorContainer;

public final class QaDialogAnswerInputBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View divider;

  public final AnswerEditorContainer editorContainer;

  public QaDialogAnswerInputBinding(FrameLayout rootView,
      AnswerEditorContainer editorContainer, View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.editorContainer = editorContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaDialogAnswerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaDialogAnswerInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout root itself; attaching is
    // then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.qa_dialog_answer_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaDialogAnswerInputBinding bind(@NonNull View rootView) {
    int id;
    // The editor container is checked first, so when both views are absent the message names
    // R.id.editor_container.
    missingId: {
      id = R.id.editor_container;
      AnswerEditorContainer editorContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new QaDialogAnswerInputBinding((FrameLayout) rootView, editorContainer, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
