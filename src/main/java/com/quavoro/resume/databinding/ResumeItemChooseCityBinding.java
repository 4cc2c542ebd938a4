package com.quavoro.resume.databinding;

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
     * Both cells are ShapeTextView, so order decides the mapping. The first goes to firstCity,
     * which is also the root, and the second to secondCity.
     */
    public ResumeItemChooseCityBinding(@NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2) {
        this.firstCity = shapeTextView;
        this.secondCity = shapeTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.firstCity;
    }
}
