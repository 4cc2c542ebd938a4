/*
 * Binds a reply item with a FrameLayout root holding a ReviewContentView and a text view. The
 * inflate overloads create the view and pass it to bind. bind resolves review and then text,
 * throwing a NullPointerException with the resource name of whichever is missing first.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.ReviewContentView;

public final class QaItemCommentReplyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ReviewContentView review;

    @NonNull
    public final AppCompatTextView text;

    public QaItemCommentReplyBinding(@NonNull FrameLayout rootView, @NonNull ReviewContentView review, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.review = review;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout root that holds both children.
        return rootView;
    }

  @NonNull
  public static QaItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the inflated root, and not parent, reaches bind.
    View root = inflater.inflate(R.layout.qa_item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemCommentReplyBinding bind(@NonNull View rootView) {
    int id;
    // If review is missing, the error names review and text is not searched. If only text is
    // missing, review is found first and text is reported.
    missingId: {
      id = R.id.review;
      ReviewContentView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new QaItemCommentReplyBinding((FrameLayout) rootView, review, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
