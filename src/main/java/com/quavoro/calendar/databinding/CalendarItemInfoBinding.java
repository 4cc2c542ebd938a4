package com.quavoro.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * Binds an info item laid out on a ShapeConstraintLayout root.
 */
public final class CalendarItemInfoBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final Group secondaryGroup;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView primaryTextView;

    @NonNull
    public final AppCompatTextView secondaryTextView;

    @NonNull
    public final AppCompatTextView tertiaryTextView;

    /**
     * A plain TextView, unlike the three AppCompatTextView fields.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final View separatorView;

    /**
     * The two Group arguments share a type, and so do the three AppCompatTextView arguments.
     * Swapping within either set compiles silently and binds the wrong views.
     */
    public CalendarItemInfoBinding(@NonNull ShapeConstraintLayout rootView, @NonNull View separatorView,
                                   @NonNull Group group, @NonNull Group secondaryGroup, @NonNull AppCompatImageView imageView, @NonNull TextView textView,
                                   @NonNull AppCompatTextView primaryTextView, @NonNull AppCompatTextView secondaryTextView, @NonNull AppCompatTextView tertiaryTextView) {
        super();
        this.rootLayout = rootView;
        this.separatorView = separatorView;
        this.group = group;
        this.secondaryGroup = secondaryGroup;
        this.imageView = imageView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
