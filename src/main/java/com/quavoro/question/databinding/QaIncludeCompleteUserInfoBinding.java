/*
 * Binds a form layout with a ShapeConstraintLayout root, a title, an edit text and an
 * AppPrimaryButton. The inflate overloads build the view and pass it to bind, and bind can also
 * wrap a view inflated by other means. The lookup order is title, edit_text, button, and the first
 * one not found aborts with a NullPointerException carrying its resource name.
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

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeEditText;

public final class QaIncludeCompleteUserInfoBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppPrimaryButton button;

    @NonNull
    public final ShapeEditText editText;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Takes title, editText and button in that order, which differs from the field declaration
     * order. Callers constructing it directly must follow the parameter list.
     */
    public QaIncludeCompleteUserInfoBinding(@NonNull ShapeConstraintLayout rootView, @NonNull AppCompatTextView title, @NonNull ShapeEditText editText, @NonNull AppPrimaryButton button) {
        this.rootView = rootView;
        this.title = title;
        this.editText = editText;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaIncludeCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params, for callers that will add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaIncludeCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the value returned is the inflated root that bind expects.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.qa_include_complete_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaIncludeCompleteUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. After a break it therefore names exactly the view that
    // was null, for example button when title and edit_text both resolved.
    missingId: {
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

      id = R.id.button;
      AppPrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ShapeConstraintLayout.
      return new QaIncludeCompleteUserInfoBinding((ShapeConstraintLayout) rootView, title, editText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
