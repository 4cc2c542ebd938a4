package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one calendar item; getRoot() returns the LinearLayoutCompat root. dividerView is
 * typed only as View, so any view type can be passed in its place.
 */
public final class JobCampusItemCalendarBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View dividerView;

    public JobCampusItemCalendarBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleText,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
