/*
 * Declares a ViewBinding holding no views, whose getRoot returns null.
 */
package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TvActivityItemHotPositionBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
