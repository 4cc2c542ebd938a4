package com.quavoro.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a type item: a title, an image and a nested RecyclerView.
 */
public final class CalendarItemTypeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * All parameter types differ, so a misordered call fails to compile rather than binding the
     * wrong view.
     */
    public CalendarItemTypeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
                                   @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleTextView) {
        super();
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
