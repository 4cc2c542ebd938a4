/*
 * Implements ViewBinding with no views: getRoot always returns null, so callers cannot use it to
 * reach a layout.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class JobMajorTabBinding implements ViewBinding {


    @Override
    @Nullable
    public View getRoot() {
        return null;
    }

}
