/*
 * ViewBinding holding no views; its getRoot always returns null to callers.
 */
package com.quavoro.activity.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemCampusPositionBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
