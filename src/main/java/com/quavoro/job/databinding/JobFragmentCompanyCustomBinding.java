package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.ratioimageview.RatioImageView;

/**
 * Holds direct references to the views of one layout. Every field is final and set once in the
 * constructor, so the instance never points at different views later.
 */
public final class JobFragmentCompanyCustomBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView scrollRoot;

    @NonNull
    public final RatioImageView ratioImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public JobFragmentCompanyCustomBinding(@NonNull NestedScrollView scrollRoot,
            @NonNull RatioImageView ratioImage, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.scrollRoot = scrollRoot;
        this.ratioImage = ratioImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Returns the scroll view, which is the outermost view of this layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return scrollRoot;
    }
}
