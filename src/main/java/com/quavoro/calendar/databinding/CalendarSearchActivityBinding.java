package com.quavoro.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * Binds the search screen. rootLayout is the root; searchLayout is a separate inner
 * ConstraintLayout.
 */
public final class CalendarSearchActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView cancelTextView;

    @NonNull
    public final AppCompatImageView backImageView;

    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeEditText searchEditText;

    @NonNull
    public final View separatorView;

    /**
     * rootView and searchLayout are both ConstraintLayout, so swapping them compiles. Parameter
     * order also differs from field order, with backImageView before cancelTextView.
     */
    public CalendarSearchActivityBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView backImageView, @NonNull ConstraintLayout searchLayout,
                                         @NonNull AppCompatTextView cancelTextView, @NonNull ShapeEditText searchEditText,
                                         @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout stateFrameLayout, @NonNull View separatorView) {
        super();
        this.rootLayout = rootView;
        this.cancelTextView = cancelTextView;
        this.backImageView = backImageView;
        this.stateFrameLayout = stateFrameLayout;
        this.searchLayout = searchLayout;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.separatorView = separatorView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
