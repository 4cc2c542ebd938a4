package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class JobItemCompanyVideoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView cover;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Argument order cover, subtitle, title matches the fields. Subtitle and title are both
     * TextViews, so swapping them compiles silently.
     */
    public JobItemCompanyVideoBinding(@NonNull LinearLayout rootView,
                                      @NonNull RoundImageView cover, @NonNull TextView subtitle,
                                      @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
