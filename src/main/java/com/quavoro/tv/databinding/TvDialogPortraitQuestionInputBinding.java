/*
 * Binds R.layout.tv_dialog_portrait_question_input: a ShapeEditText and a count TextView under a
 * ConstraintLayout root. inflate passes the root to bind. bind finds input_text, then count_text,
 * and throws for the first one absent, naming its resource.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;

public final class TvDialogPortraitQuestionInputBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ShapeEditText inputText;

  public final TextView countText;

  /**
   * Takes countText before inputText, the reverse of bind's lookup order; fields are set by name.
   */
  public TvDialogPortraitQuestionInputBinding(ConstraintLayout rootView, TextView countText,
      ShapeEditText inputText) {
    this.rootLayout = rootView;
    this.countText = countText;
    this.inputText = inputText;
  }

  @NonNull
  public static TvDialogPortraitQuestionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogPortraitQuestionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of inflate so bind receives the inflated root.
    View root = inflater.inflate(R.layout.tv_dialog_portrait_question_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogPortraitQuestionInputBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only input_text is reported, because it is checked first.
    missingId: {
      id = R.id.input_text;
      ShapeEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The arguments are swapped relative to lookup order to fit the constructor; the root must
      // be a ConstraintLayout.
      return new TvDialogPortraitQuestionInputBinding((ConstraintLayout) rootView, countText, inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
