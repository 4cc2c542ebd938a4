/*
 * Holds typed references to an answer input layout: an icon, a title, an edit text and a submit
 * button, all under an AnswerEditorContainer root. Both inflate overloads end in bind, and bind
 * can also be called directly on a view that was inflated elsewhere. bind looks up each child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find. As a
 * result, any instance built by bind has all four child references set.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.AnswerEditorContainer;
import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeEditText;

public final class QaIncludeAnswerInputBinding implements ViewBinding {
    @NonNull
    public final AnswerEditorContainer rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ShapeEditText editText;

    @NonNull
    public final ShapeLoadingBtn submitButton;

    @NonNull
    public final AppCompatTextView title;

    public QaIncludeAnswerInputBinding(@NonNull AnswerEditorContainer rootView, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title, @NonNull ShapeEditText editText, @NonNull ShapeLoadingBtn submitButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.editText = editText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the AnswerEditorContainer itself rather than any child, so this is the view a
        // caller adds to or removes from a hierarchy.
        return rootView;
    }

  @NonNull
  public static QaIncludeAnswerInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the new view gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaIncludeAnswerInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the new view when it attaches, and bind needs the inflated root. The parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.qa_include_answer_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaIncludeAnswerInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the first missing
    // view. For example, if icon is found but title is not, the exception names the title id, and
    // edit_text and submit_button are never searched.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.edit_text;
      ShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ShapeLoadingBtn submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not an AnswerEditorContainer, even when
      // every child was found.
      return new QaIncludeAnswerInputBinding((AnswerEditorContainer) rootView, icon, title, editText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
