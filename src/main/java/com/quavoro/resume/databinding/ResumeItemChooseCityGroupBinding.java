/*
 * Binds a layout whose root is an AppCompatTextView and refers to it through both rootView and
 * groupTitle. bind rejects a null root with its own NullPointerException, then casts the view and
 * uses it for both fields. The inflate overloads create the view and forward it to bind.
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

public final class ResumeItemChooseCityGroupBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView groupTitle;

    @NonNull
    public final AppCompatTextView rootView;

    /**
     * The first argument becomes rootView and the second becomes groupTitle. bind passes the same
     * view to both.
     */
    public ResumeItemChooseCityGroupBinding(@NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.groupTitle = appCompatTextView2;
    }

  @NonNull
  public static ResumeItemChooseCityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemChooseCityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_choose_city_group, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemChooseCityGroupBinding bind(@NonNull View rootView) {
    // This check makes a null root fail with the message "rootView". Without it, a null would pass
    // the cast silently. A non-null root of another type still fails with ClassCastException on
    // the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ResumeItemChooseCityGroupBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
  }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
