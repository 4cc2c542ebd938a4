/*
 * A ViewBinding with no bound views or factory methods; its getRoot returns null.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class JobWindowFilterBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
