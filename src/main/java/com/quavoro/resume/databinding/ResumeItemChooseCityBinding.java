/*
 * Binds a layout that is a single ShapeTextView and exposes it under two field names. bind casts
 * the root and uses it for both fields. The inflate overloads create the view and add it to a
 * parent only when asked.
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

public final class ResumeItemChooseCityBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView firstCity;

    @NonNull
    public final ShapeTextView secondCity;

    /**
     * firstCity takes the first argument and secondCity the second. When the binding comes from
     * bind, both fields hold the same view, so a change through either field shows on both.
     */
    public ResumeItemChooseCityBinding(@NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2) {
        this.firstCity = shapeTextView;
        this.secondCity = shapeTextView2;
    }

  @NonNull
  public static ResumeItemChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemChooseCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_choose_city, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemChooseCityBinding bind(@NonNull View rootView) {
    {
      // The layout is a single view: the binding names it twice.
      ShapeTextView secondCity = (ShapeTextView) rootView;
      return new ResumeItemChooseCityBinding((ShapeTextView) rootView, secondCity);
    }
  }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is firstCity, which, when built by bind, is the same object as secondCity.
        return this.firstCity;
    }
}
