package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.ratioimageview.RatioImageView;

/**
 * Binding for a deliver-leads item. The root LinearLayout is also what getRoot returns.
 */
public final class JobItemDeliverLeadsBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final View backgroundView;

    public final RatioImageView image;

    /**
     * Arguments are assigned by position: root first, then background view, then image.
     */
    public JobItemDeliverLeadsBinding(LinearLayout linearLayout, View view, RatioImageView ratioImageView) {
        this.rootLayout = linearLayout;
        this.backgroundView = view;
        this.image = ratioImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
