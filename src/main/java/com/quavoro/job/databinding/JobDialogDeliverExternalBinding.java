/*
 * Implements ViewBinding without any fields, constructor arguments or factory methods; getRoot
 * returns null.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class JobDialogDeliverExternalBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
