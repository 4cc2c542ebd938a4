package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Header row with a title and an AppCompatImageView arrow inside a LinearLayout root.
 */
public final class JobItemChooseExpectCategoryHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final TextView title;

    public JobItemChooseExpectCategoryHeaderBinding(@NonNull LinearLayout rootView,
                                                    @NonNull AppCompatImageView arrow, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
