/*
 * Declares no fields; its getRoot always returns null rather than a view.
 */
package com.quavoro.activity.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemMineFunctionTitleBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
