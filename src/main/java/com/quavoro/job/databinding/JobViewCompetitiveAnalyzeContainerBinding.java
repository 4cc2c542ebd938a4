package com.quavoro.job.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Single-view binding: rootLayout is both the only field and the root.
 */
public final class JobViewCompetitiveAnalyzeContainerBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public JobViewCompetitiveAnalyzeContainerBinding(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
