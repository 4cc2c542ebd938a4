/*
 * Binds a layout whose root is a single AppCompatTextView. bind casts and wraps it with no child
 * lookup, and the inflate overloads create the view, attach it on request, and forward it to bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemIndustryTitleBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView titleText;

    public ResumeItemIndustryTitleBinding(@NonNull AppCompatTextView appCompatTextView) {
        this.titleText = appCompatTextView;
    }

  @NonNull
  public static ResumeItemIndustryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemIndustryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_industry_title, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemIndustryTitleBinding bind(@NonNull View rootView) {
    {
      // There is no missing-view case. A root of another type fails with ClassCastException.
      return new ResumeItemIndustryTitleBinding((AppCompatTextView) rootView);
    }
  }

    @Override
    @NonNull
    public final View getRoot() {
        return this.titleText;
    }
}
