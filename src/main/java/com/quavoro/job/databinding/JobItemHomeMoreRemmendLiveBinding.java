package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.R;

/**
 * The layout's root holds the image and the word under it.
 */
public final class JobItemHomeMoreRemmendLiveBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final AppCompatImageView image;

    public JobItemHomeMoreRemmendLiveBinding(LinearLayout rootView, AppCompatImageView appCompatImageView) {
        this.rootView = rootView;
        this.image = appCompatImageView;
    }

    /**
     * Passing false inflates without attaching to viewGroup; the parent is used only for layout
     * params. The caller must add the returned root to a parent itself.
     */
    public static JobItemHomeMoreRemmendLiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.job_item_home_more_remmend_live, viewGroup, false);
        // A null inflate result throws NullPointerException("rootView"). A root that is not a
        // LinearLayout fails the cast with ClassCastException.
        if (inflate != null) {
            return new JobItemHomeMoreRemmendLiveBinding((LinearLayout) inflate, inflate.findViewById(R.id.image));
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
