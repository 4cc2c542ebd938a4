package com.quavoro.job.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; getRoot() is its only member.
 */
public final class JobCmpusCalendarEmptyBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
