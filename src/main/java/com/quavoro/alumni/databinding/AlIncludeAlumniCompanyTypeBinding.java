/*
 * Binds the company-type section: a BarChart and a ShapeTextView under a ShapeLinearLayout root.
 * AlFragmentAlumniStatBinding binds it from the included view, or it can be inflated alone through
 * the inflate overloads. Both paths end in bind, which throws a NullPointerException naming the
 * first child id not found.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.alumni.ui.alumni.weiget.BarChart;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class AlIncludeAlumniCompanyTypeBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final ShapeTextView shapeTextView;

    public AlIncludeAlumniCompanyTypeBinding(ShapeLinearLayout shapeLinearLayout, BarChart barChart, ShapeTextView shapeTextView) {
        this.rootView = shapeLinearLayout;
        this.barChart = barChart;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlIncludeAlumniCompanyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlIncludeAlumniCompanyTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_include_alumni_company_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlIncludeAlumniCompanyTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chart is searched first, so when both children are absent, bar_chart is the id
      // reported.
      id = R.id.bar_chart;
      BarChart barChartV = ViewBindings.findChildViewById(rootView, id);
      if (barChartV == null) {
        break missingId;
      }
      // shape_text_view is also used in the other statistics sections. The search is scoped to
      // this root, so each section finds its own text view.
      id = R.id.shape_text_view;
      ShapeTextView shapeTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextViewV == null) {
        break missingId;
      }
      // Returns only when both children exist, and the root cast requires a ShapeLinearLayout.
      return new AlIncludeAlumniCompanyTypeBinding((ShapeLinearLayout) rootView, barChartV, shapeTextViewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
