/*
 * Implements ViewBinding with no views; getRoot returns null, so callers receive no root view.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class JobItemFilterContentBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
