/*
 * Wraps qa_item_topic_channel, whose root is a single ShapeTextView, so no child lookups are
 * needed. inflate builds the view and attaches it to parent only on request, and bind casts it
 * into the binding.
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

import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemTopicChannelBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView rootView;

    public QaItemTopicChannelBinding(@NonNull ShapeTextView shapeTextView) {
        this.rootView = shapeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static QaItemTopicChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemTopicChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ShapeTextView itself and not parent; the
    // manual addView below covers attaching.
    View root = inflater.inflate(R.layout.qa_item_topic_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ShapeTextView throws ClassCastException; nothing else is checked.
   */
  @NonNull
  public static QaItemTopicChannelBinding bind(@NonNull View rootView) {
    return new QaItemTopicChannelBinding((ShapeTextView) rootView);
  }
}
