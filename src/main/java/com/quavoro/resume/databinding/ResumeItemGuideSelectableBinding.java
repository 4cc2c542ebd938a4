/*
 * Binds a layout that is a single ShapeTextView with no children to find. bind casts the root and
 * wraps it, and the inflate overloads create the view, attach it when asked, and forward it to
 * bind.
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

public final class ResumeItemGuideSelectableBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView selectableText;

    public ResumeItemGuideSelectableBinding(@NonNull ShapeTextView shapeTextView) {
        this.selectableText = shapeTextView;
    }

  @NonNull
  public static ResumeItemGuideSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemGuideSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_guide_selectable, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemGuideSelectableBinding bind(@NonNull View rootView) {
    {
      // There is no missing-view case. A root of another type fails with ClassCastException.
      return new ResumeItemGuideSelectableBinding((ShapeTextView) rootView);
    }
  }

    @Override
    @NonNull
    public final View getRoot() {
        return this.selectableText;
    }
}
