/*
 * Binds the qa_item_reply_more layout, a ShapeLinearLayout root with one ShapeTextView child.
 * inflate builds the view and calls bind, which finds more_text and either wraps it with the root
 * or throws a NullPointerException naming the missing id.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemReplyMoreBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeTextView moreText;

    public QaItemReplyMoreBinding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView moreText) {
        this.rootView = rootView;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemReplyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemReplyMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_item_reply_more, parent, false);
    // The root is added to parent before bind runs, so parent must be non-null here, and it keeps
    // the view if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemReplyMoreBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only leave id as R.id.more_text.
    missingId: {
      id = R.id.more_text;
      ShapeTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // A root that is not a ShapeLinearLayout throws ClassCastException here, after more_text is
      // found.
      return new QaItemReplyMoreBinding((ShapeLinearLayout) rootView, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
