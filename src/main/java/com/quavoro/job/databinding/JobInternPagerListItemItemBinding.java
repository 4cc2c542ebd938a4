package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Binding for one pager list item: an image and two text views under a LinearLayout root. Fields
 * are final, so new data means updating these views, not replacing them.
 */
public final class JobInternPagerListItemItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    public JobInternPagerListItemItemBinding(@NonNull LinearLayout rootView,
                                             @NonNull RoundImageView ivImage, @NonNull TextView tvTitle,
                                             @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
