package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Same shape as the custom binding, but with a rounded image and a third text. All fields are
 * final once constructed.
 */
public final class JobFragmentCompanyExecutivesBinding implements ViewBinding {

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
     * Every argument is annotated non-null. Callers read the fields directly with no checks, so a
     * null here would surface later as a crash.
     */
    public JobFragmentCompanyExecutivesBinding(@NonNull NestedScrollView scrollRoot,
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
