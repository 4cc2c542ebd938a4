/*
 * ViewBinding that keeps no views; its getRoot method returns null.
 */
package com.quavoro.calendar.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CalendarWeekBarBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
