/*
 * Binds the section that pairs a FanChart with a ShapeTextView under a ShapeLinearLayout root. The
 * root comes either from the included view handed over by AlFragmentAlumniStatBinding or from a
 * standalone inflate. bind looks up the chart, then the text view, and stops at the first one not
 * found.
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

import com.quavoro.alumni.ui.alumni.weiget.FanChart;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class AlIncludeAlumniGoBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final FanChart fanChart;

    @NonNull
    public final ShapeTextView shapeTextView;

    public AlIncludeAlumniGoBinding(ShapeLinearLayout shapeLinearLayout, FanChart fanChart, ShapeTextView shapeTextView) {
        this.rootView = shapeLinearLayout;
        this.fanChart = fanChart;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlIncludeAlumniGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlIncludeAlumniGoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root. addView follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.al_include_alumni_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlIncludeAlumniGoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fan_chart;
      // fan_chart is searched before shape_text_view, so an absent chart is reported even if the
      // text view is also absent.
      FanChart fanChartV = ViewBindings.findChildViewById(rootView, id);
      if (fanChartV == null) {
        break missingId;
      }
      id = R.id.shape_text_view;
      ShapeTextView shapeTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextViewV == null) {
        break missingId;
      }
      return new AlIncludeAlumniGoBinding((ShapeLinearLayout) rootView, fanChartV, shapeTextViewV);
    }
    // The exception message carries the failed id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
