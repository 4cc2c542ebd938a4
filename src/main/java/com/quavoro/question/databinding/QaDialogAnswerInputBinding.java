package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.AnswerEditorContainer;

public final class QaDialogAnswerInputBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View divider;

  public final AnswerEditorContainer editorContainer;

  /**
   * editorContainer comes before divider, the reverse of field order. divider is a plain View, so
   * any view type is accepted.
   */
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
}
