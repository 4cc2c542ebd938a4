package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeItemHobbyBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView firstHobby;

    @NonNull
    public final ShapeTextView secondHobby;

    /**
     * Both are ShapeTextView, so order decides the mapping. The first goes to firstHobby, which is
     * also the root, and the second to secondHobby.
     */
    public ResumeItemHobbyBinding(
            @NonNull ShapeTextView shapeTextView,
            @NonNull ShapeTextView shapeTextView2) {
        this.firstHobby = shapeTextView;
        this.secondHobby = shapeTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.firstHobby;
    }
}
