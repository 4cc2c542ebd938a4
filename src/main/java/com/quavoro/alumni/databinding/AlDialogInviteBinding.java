/*
 * Holds no views, and getRoot returns null, so there is no layout to display.
 */
package com.quavoro.alumni.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AlDialogInviteBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
