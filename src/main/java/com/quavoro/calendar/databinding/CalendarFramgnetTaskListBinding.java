package com.quavoro.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeFrameLayout;

/**
 * The root is the StateFrameLayout itself; no separate container is held.
 */
public final class CalendarFramgnetTaskListBinding implements ViewBinding {

    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeFrameLayout shapeFrameLayout;

    /**
     * Parameter order differs from field order: primaryButton comes last. All four types differ,
     * so a misordered call does not compile.
     */
    public CalendarFramgnetTaskListBinding(@NonNull StateFrameLayout stateFrameLayout,
                                           @NonNull RecyclerView recyclerView, @NonNull ShapeFrameLayout shapeFrameLayout,
                                           @NonNull AppPrimaryButton primaryButton) {
        super();
        this.stateFrameLayout = stateFrameLayout;
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.shapeFrameLayout = shapeFrameLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return stateFrameLayout;
    }
}
