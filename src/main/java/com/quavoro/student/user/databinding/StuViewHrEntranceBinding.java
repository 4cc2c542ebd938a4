package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Single-view binding: the ShapeTextView is both the root and the only exposed view.
 */
public final class StuViewHrEntranceBinding implements ViewBinding {

    public final ShapeTextView entranceView;

    public StuViewHrEntranceBinding(ShapeTextView entranceView) {
        this.entranceView = entranceView;
    }


    @Override
    public View getRoot() {
        return entranceView;
    }

}
