package com.quavoro.resume.databinding;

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
     * Order is reversed against the field declarations. The first argument becomes
     * positioningCity, which is the root, and the second becomes currentCity.
     */
    public ResumeItemChooseCityPositioningBinding(@NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2) {
        this.positioningCity = shapeTextView;
        this.currentCity = shapeTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.positioningCity;
    }
}
