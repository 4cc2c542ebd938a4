package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds no views; its getRoot returns null, giving callers no root view.
 */
public final class TvViewReservedTipsBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }

}
