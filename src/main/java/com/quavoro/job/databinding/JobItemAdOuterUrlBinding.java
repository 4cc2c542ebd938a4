/*
 * Holds no views and no factories. Its getRoot simply returns null.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class JobItemAdOuterUrlBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
