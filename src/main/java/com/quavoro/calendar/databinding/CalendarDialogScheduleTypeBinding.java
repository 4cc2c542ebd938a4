package com.quavoro.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Binds the schedule-type dialog. rootLayout is the view returned by getRoot.
 */
public final class CalendarDialogScheduleTypeBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Parameter order (title, then list) differs from field order. The types differ, so a swapped
     * call does not compile.
     */
    public CalendarDialogScheduleTypeBinding(@NonNull ShapeLinearLayout rootView,
                                             @NonNull AppCompatTextView titleTextView, @NonNull RecyclerView recyclerView) {
        super();
        this.rootLayout = rootView;
        this.titleTextView = titleTextView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
