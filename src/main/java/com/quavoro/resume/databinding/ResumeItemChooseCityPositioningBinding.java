/*
 * Binds a layout that is a single ShapeTextView and exposes it as both positioningCity and
 * currentCity. bind casts the root and passes it twice. The inflate overloads create the view,
 * attach it only on request, and forward it to bind.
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

public final class ResumeItemChooseCityPositioningBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView currentCity;

    @NonNull
    public final ShapeTextView positioningCity;

    /**
     * The first argument is stored as positioningCity and the second as currentCity. bind gives
     * both the same view, so a change through either field shows on the other.
     */
    public ResumeItemChooseCityPositioningBinding(@NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2) {
        this.positioningCity = shapeTextView;
        this.currentCity = shapeTextView2;
    }

  @NonNull
  public static ResumeItemChooseCityPositioningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemChooseCityPositioningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_choose_city_positioning, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemChooseCityPositioningBinding bind(@NonNull View rootView) {
    {
      // The layout is a single view: the binding names it twice.
      ShapeTextView currentCity = (ShapeTextView) rootView;
      return new ResumeItemChooseCityPositioningBinding((ShapeTextView) rootView, currentCity);
    }
  }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns positioningCity, which, when built by bind, is the same view as currentCity.
        return this.positioningCity;
    }
}
