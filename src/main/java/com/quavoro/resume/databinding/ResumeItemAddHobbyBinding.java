/*
 * Binds a layout that is one ShapeTextView and nothing else. Because there is no child to find,
 * bind only casts the root and wraps it. The two inflate overloads create the view, add it to the
 * parent when asked, and forward it to bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeItemAddHobbyBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView hobbyText;

    public ResumeItemAddHobbyBinding(@NonNull ShapeTextView shapeTextView) {
        this.hobbyText = shapeTextView;
    }

  @NonNull
  public static ResumeItemAddHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemAddHobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_add_hobby, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemAddHobbyBinding bind(@NonNull View rootView) {
    {
      // There is no missing-view case. A root of any other type fails with ClassCastException.
      return new ResumeItemAddHobbyBinding((ShapeTextView) rootView);
    }
  }

    @Override
    @NonNull
    public final View getRoot() {
        return this.hobbyText;
    }
}
