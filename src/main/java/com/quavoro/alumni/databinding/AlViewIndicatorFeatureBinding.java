package com.quavoro.alumni.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.alumni.ui.alumni.weiget.FeatureIndicator;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Binding whose root is the FeatureIndicator view itself, plus two plain views, two shape views
 * and two shape text views.
 */
public final class AlViewIndicatorFeatureBinding implements ViewBinding {

    public final FeatureIndicator rootView;

    public final View firstView;

    public final View secondView;

    public final ShapeTextView firstTextView;

    public final ShapeView firstShapeView;

    public final ShapeView secondShapeView;

    public final ShapeTextView secondTextView;

    /**
     * The arguments are grouped as the two plain views, then one text view, then both shape views,
     * then the second text view.
     */
    public AlViewIndicatorFeatureBinding(FeatureIndicator featureIndicator, View view, View view2, ShapeTextView shapeTextView, ShapeView shapeView, ShapeView shapeView2, ShapeTextView shapeTextView2) {
        this.rootView = featureIndicator;
        this.firstView = view;
        this.secondView = view2;
        this.firstTextView = shapeTextView;
        this.firstShapeView = shapeView;
        this.secondShapeView = shapeView2;
        this.secondTextView = shapeTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
