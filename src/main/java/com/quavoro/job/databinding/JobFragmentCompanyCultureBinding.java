package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.ratioimageview.RatioImageView;

/**
 * The root is a NestedScrollView, so getRoot() returns scrollView and there is no separate
 * rootLayout field. firstText and secondText are both TextView, so swapped arguments compile
 * unnoticed.
 */
public final class JobFragmentCompanyCultureBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RatioImageView coverImage;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public JobFragmentCompanyCultureBinding(@NonNull NestedScrollView scrollView,
            @NonNull RatioImageView coverImage, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.scrollView = scrollView;
        this.coverImage = coverImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return scrollView;
    }
}
