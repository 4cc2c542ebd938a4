package com.quavoro.job.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class JobViewInternStateBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;

    public JobViewInternStateBinding(LinearLayoutCompat rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the same view as getRoot, typed as LinearLayoutCompat so callers need no cast.
     */
    public final LinearLayoutCompat getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
