/*
 * Binds a FrameLayout ad item holding a round cover and a close icon. There is no separate bind;
 * inflate does the lookups itself after optionally attaching the root to parent.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;

import androidx.viewbinding.ViewBindings;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class JobItemListAdBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final RoundImageView cover;

    public final AppCompatImageView closeIcon;

    public JobItemListAdBinding(
            FrameLayout frameLayout,
            RoundImageView roundImageView,
            AppCompatImageView appCompatImageView
    ) {
        this.rootLayout = frameLayout;
        this.cover = roundImageView;
        this.closeIcon = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** Inflates R.layout.job_item_list_ad; the views are looked up by id. */
    public static JobItemListAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only; adding to it happens next and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.job_item_list_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both lookups are cast and passed on as found, without the missing-view exception used by
        // the bind-based classes; the root cast requires a FrameLayout.
        return new JobItemListAdBinding((FrameLayout) root, (RoundImageView) ViewBindings.findChildViewById(root, R.id.cover), (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.close_icon));
    }
}
