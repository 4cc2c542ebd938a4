package com.quavoro.course.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.course.widget.SensorLayout;

/**
 * The left and right layouts share the SensorLayout type. Swapping the second and third
 * constructor arguments still compiles but binds them crossed.
 */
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
}
