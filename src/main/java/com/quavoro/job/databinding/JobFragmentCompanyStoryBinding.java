package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Its fields match the executives binding, but the two are distinct types and cannot be used in
 * place of each other.
 */
public final class JobFragmentCompanyStoryBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView scrollRoot;

    @NonNull
    public final RoundImageView roundImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * firstText, secondText and thirdText share a type, so argument order alone decides which
     * field gets which view.
     */
    public JobFragmentCompanyStoryBinding(@NonNull NestedScrollView scrollRoot,
            @NonNull RoundImageView roundImage, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.scrollRoot = scrollRoot;
        this.roundImage = roundImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Returns the scroll view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return scrollRoot;
    }
}
