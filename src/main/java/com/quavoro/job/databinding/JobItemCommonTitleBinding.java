package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Title row with an arrow, rooted at a LinearLayoutCompat rather than a plain LinearLayout.
 */
public final class JobItemCommonTitleBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final TextView title;

    public JobItemCommonTitleBinding(@NonNull LinearLayoutCompat rootView,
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
