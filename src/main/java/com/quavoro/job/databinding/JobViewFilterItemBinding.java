/*
 * Implements ViewBinding with no view fields; getRoot returns null.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class JobViewFilterItemBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
