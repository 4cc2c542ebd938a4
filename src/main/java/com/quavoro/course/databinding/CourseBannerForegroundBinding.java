/*
 * Binds course_banner_foreground: a FrameLayout root with two SensorLayout children and an
 * ImageView, all found by ID. bind looks them up left, right, then image. The first one not found
 * stops the search and its resource name goes into the NullPointerException, so a layout missing
 * both sensors reports only the left one.
 */
package com.quavoro.course.databinding;

import com.quavoro.course.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.course.widget.SensorLayout;

public final class CourseBannerForegroundBinding implements ViewBinding {
    public final FrameLayout root;

    public final SensorLayout leftSensorLayout;

    public final SensorLayout rightSensorLayout;

    public final ImageView image;

    public CourseBannerForegroundBinding(FrameLayout root, SensorLayout leftSensorLayout, SensorLayout rightSensorLayout, ImageView image) {
        this.root = root;
        this.leftSensorLayout = leftSensorLayout;
        this.rightSensorLayout = rightSensorLayout;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static CourseBannerForegroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseBannerForegroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout root; attaching happens
    // next, and only on request.
    View root = inflater.inflate(R.layout.course_banner_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseBannerForegroundBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below rootView and skips rootView itself, so an ID placed on the
    // root would not be found.
    missingId: {
      id = R.id.left_sensor_layout;
      SensorLayout leftSensorLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (leftSensorLayoutV == null) {
        break missingId;
      }
      id = R.id.right_sensor_layout;
      SensorLayout rightSensorLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (rightSensorLayoutV == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView imageV = ViewBindings.findChildViewById(rootView, id);
      if (imageV == null) {
        break missingId;
      }
      // Reached only after all three lookups succeeded; the root must be a FrameLayout or the cast
      // throws.
      return new CourseBannerForegroundBinding((FrameLayout) rootView, leftSensorLayoutV, rightSensorLayoutV, imageV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
