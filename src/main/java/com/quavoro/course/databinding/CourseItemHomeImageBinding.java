/*
 * ViewBinding with no fields, constructor or factory methods, whose getRoot returns null.
 */
package com.quavoro.course.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CourseItemHomeImageBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
