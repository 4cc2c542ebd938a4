package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * Only the ShapeConstraintLayout root is kept as a field, so any child view must be found through
 * rootView.
 */
public final class JobItemCompanyV2StoryBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    public JobItemCompanyV2StoryBinding(@NonNull ShapeConstraintLayout rootView,
                                        @NonNull RoundImageView image, @NonNull TextView summary,
                                        @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
