/*
 * Binds a layout that is a single ShapeTextView with no children to find. bind casts the root and
 * wraps it, and the inflate overloads create the view, add it to a parent when asked, and forward
 * it.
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

public final class ResumeItemIndustryBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView industryText;

    public ResumeItemIndustryBinding(@NonNull ShapeTextView shapeTextView) {
        this.industryText = shapeTextView;
    }

  @NonNull
  public static ResumeItemIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_industry, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemIndustryBinding bind(@NonNull View rootView) {
    {
      // There is no missing-view case. A root of another type fails with ClassCastException.
      return new ResumeItemIndustryBinding((ShapeTextView) rootView);
    }
  }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.industryText;
    }
}
