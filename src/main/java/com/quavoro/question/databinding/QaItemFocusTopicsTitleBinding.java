/*
 * Binds a title item with a RelativeLayout root and one ShapeTextView title. The inflate overloads
 * inflate the layout and pass it to bind. bind throws a NullPointerException with the title's
 * resource name when that id cannot be found.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemFocusTopicsTitleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeTextView title;

    public QaItemFocusTopicsTitleBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the RelativeLayout root that holds the title.
        return rootView;
    }

  @NonNull
  public static QaItemFocusTopicsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemFocusTopicsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that the value given to bind is the title item's root and not parent.
    View root = inflater.inflate(R.layout.qa_item_focus_topics_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemFocusTopicsTitleBinding bind(@NonNull View rootView) {
    int id;
    // The title is the only lookup, so the error path always names the title id.
    missingId: {
      id = R.id.title;
      ShapeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new QaItemFocusTopicsTitleBinding((RelativeLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
