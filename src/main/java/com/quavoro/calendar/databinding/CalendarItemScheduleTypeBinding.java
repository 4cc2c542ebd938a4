package com.quavoro.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The single ShapeTextView is both the only field and the root.
 */
public final class CalendarItemScheduleTypeBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView typeTextView;

    public CalendarItemScheduleTypeBinding(@NonNull ShapeTextView rootView) {
        super();
        this.typeTextView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return typeTextView;
    }

}
