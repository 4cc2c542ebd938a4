/*
 * Binds course_item_intention, whose root is a GiftItem with no children looked up by ID. bind
 * only casts the root, so it never throws the missing-view NullPointerException the other bindings
 * use; a root of another type fails with ClassCastException instead.
 */
package com.quavoro.course.databinding;

import com.quavoro.course.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.course.ui.gift.GiftItem;

public final class CourseItemIntentionBinding implements ViewBinding {
    public final GiftItem item;

    public CourseItemIntentionBinding(GiftItem item) {
        this.item = item;
    }

    @Override
    public final View getRoot() {
        return this.item;
    }

  @NonNull
  public static CourseItemIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemIntentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the GiftItem root itself, which bind then
    // wraps.
    View root = inflater.inflate(R.layout.course_item_intention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemIntentionBinding bind(@NonNull View rootView) {
    return new CourseItemIntentionBinding((GiftItem) rootView);
  }
}
