package com.quavoro.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.course.ui.home.GuessView;

/**
 * The GuessView is the root. title, subtitle and textAction are all TextView, so the constructor
 * order title, subtitle, action must be kept.
 */
public final class CourseGuessViewBinding implements ViewBinding {
    public final TextView actionText;

    public final ImageView image;

    public final GuessView root;

    public final TextView subtitleText;

    public final TextView titleText;

    public CourseGuessViewBinding(GuessView rootView, ImageView image, TextView title, TextView subtitle, TextView textAction) {
        this.root = rootView;
        this.image = image;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.actionText = textAction;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
