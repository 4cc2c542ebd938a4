/*
 * Declares a ViewBinding with no view fields and no inflate or bind factory methods of its own.
 */
package com.quavoro.alumni.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AlItemEmptyBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
