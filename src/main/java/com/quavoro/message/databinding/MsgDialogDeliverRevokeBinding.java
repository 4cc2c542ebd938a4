/*
 * Implements ViewBinding with no bound views; getRoot returns null instead of a view.
 */
package com.quavoro.message.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MsgDialogDeliverRevokeBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
