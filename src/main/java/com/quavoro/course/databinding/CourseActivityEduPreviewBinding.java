/*
 * Wraps the course_activity_edu_preview layout: a LinearLayout root holding a FrameLayout found by
 * the ID container. The inflate overloads build the view tree and pass it to bind, which looks up
 * the child and either returns a binding holding both views or throws naming the missing ID.
 */
package com.quavoro.course.databinding;

import com.quavoro.course.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CourseActivityEduPreviewBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout container;

    public CourseActivityEduPreviewBinding(LinearLayout rootView, FrameLayout frameLayout) {
        this.root = rootView;
        this.container = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static CourseActivityEduPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityEduPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root rather than parent; parent,
    // when given, only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.course_activity_edu_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityEduPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.container;
      FrameLayout containerV = ViewBindings.findChildViewById(rootView, id);
      if (containerV == null) {
        break missingId;
      }
      return new CourseActivityEduPreviewBinding((LinearLayout) rootView, containerV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
