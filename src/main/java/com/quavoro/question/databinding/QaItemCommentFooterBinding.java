/*
 * Binds a footer item made of a FrameLayout root and a single ShapeTextView button. The inflate
 * overloads produce the view and call bind. If the button id is absent, bind throws a
 * NullPointerException with its resource name.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemCommentFooterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeTextView button;

    public QaItemCommentFooterBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout that wraps the button.
        return rootView;
    }

  @NonNull
  public static QaItemCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemCommentFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that the return value is the footer root. Attaching is done by hand
    // afterwards when requested.
    View root = inflater.inflate(R.layout.qa_item_comment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemCommentFooterBinding bind(@NonNull View rootView) {
    int id;
    // With a single child there is only one possible failure, so the error always names the button
    // id.
    missingId: {
      id = R.id.button;
      ShapeTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Throws ClassCastException if the footer root is not a FrameLayout.
      return new QaItemCommentFooterBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
