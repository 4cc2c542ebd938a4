/*
 * Implements ViewBinding with no fields or factory methods, and getRoot returns null.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class JobDialogCompanyMoreAddressBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
