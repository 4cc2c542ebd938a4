/*
 * Binds an item with a ShapeRelativeLayout root, subtitle and title text views, and a
 * ShapeTextView count. The inflate overloads create the view and call bind, while bind alone wraps
 * a view that already exists. Lookups go subtitle, title, count, and the first one not found
 * throws a NullPointerException naming its resource.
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

import com.quavoro.shape.widget.ShapeRelativeLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemFocusTopicBinding implements ViewBinding {
    @NonNull
    public final ShapeRelativeLayout rootView;

    @NonNull
    public final ShapeTextView count;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Takes count last, after subtitle and title, which differs from the field order. subtitle and
     * title share a type, so swapping them compiles silently.
     */
    public QaItemFocusTopicBinding(@NonNull ShapeRelativeLayout rootView, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title, @NonNull ShapeTextView count) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.count = count;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemFocusTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemFocusTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root that bind casts.
    View root = inflater.inflate(R.layout.qa_item_focus_topic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemFocusTopicBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search. A missing title is therefore reported by name, and count
    // is never looked up in that case.
    missingId: {
      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.count;
      ShapeTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeRelativeLayout.
      return new QaItemFocusTopicBinding((ShapeRelativeLayout) rootView, subtitle, title, count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
