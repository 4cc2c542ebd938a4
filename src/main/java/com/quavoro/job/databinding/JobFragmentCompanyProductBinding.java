package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Holds a scroll root, a rounded image and two texts. All four references are final once
 * constructed.
 */
public final class JobFragmentCompanyProductBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView scrollRoot;

    @NonNull
    public final RoundImageView roundImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public JobFragmentCompanyProductBinding(@NonNull NestedScrollView scrollRoot,
            @NonNull RoundImageView roundImage, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.scrollRoot = scrollRoot;
        this.roundImage = roundImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Returns the scroll view. The image and texts are reached only through their own fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return scrollRoot;
    }
}
