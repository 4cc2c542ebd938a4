package com.quavoro.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * Binds a search result item. rootLayout wraps contentLayout and resultLayout.
 */
public final class CalendarItemSearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatTextView actionTextView;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final Group secondaryGroup;

    /**
     * Same type as rootLayout but a different view. Only rootLayout is returned by getRoot.
     */
    @NonNull
    public final LinearLayoutCompat resultLayout;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final AppCompatTextView timeTextView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Repeated types let a misordered call compile: two Groups, rootView and resultLayout as
     * LinearLayoutCompat, and four AppCompatTextViews in the order title, subtitle, time, action.
     */
    public CalendarItemSearchBinding(@NonNull LinearLayoutCompat rootView, @NonNull View separatorView,
                                     @NonNull Group group, @NonNull Group secondaryGroup, @NonNull AppCompatImageView imageView,
                                     @NonNull ShapeConstraintLayout contentLayout, @NonNull LinearLayoutCompat resultLayout,
                                     @NonNull TextView textView, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView subtitleTextView,
                                     @NonNull AppCompatTextView timeTextView, @NonNull AppCompatTextView actionTextView) {
        super();
        this.rootLayout = rootView;
        this.separatorView = separatorView;
        this.group = group;
        this.secondaryGroup = secondaryGroup;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.resultLayout = resultLayout;
        this.textView = textView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.timeTextView = timeTextView;
        this.actionTextView = actionTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
