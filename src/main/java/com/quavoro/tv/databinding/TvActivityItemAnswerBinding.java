/*
 * Binds a layout whose root is itself a ShapeTextView, so the binding holds that one view and
 * needs no child lookups. Both inflate overloads end in bind, which only casts the root.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvActivityItemAnswerBinding implements ViewBinding {

    public final ShapeTextView rootView;

    public TvActivityItemAnswerBinding(ShapeTextView shapeTextView) {
        this.rootView = shapeTextView;
    }

  @NonNull
  public static TvActivityItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivityItemAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_activity_item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvActivityItemAnswerBinding bind(@NonNull View rootView) {
    {
      // Throws ClassCastException if the view is not a ShapeTextView.
      return new TvActivityItemAnswerBinding((ShapeTextView) rootView);
    }
  }

    @Override // androidx.viewbinding.ViewBinding
    public final ShapeTextView getRoot() {
        return this.rootView;
    }
}
