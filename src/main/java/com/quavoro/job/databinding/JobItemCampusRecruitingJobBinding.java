package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JobItemCampusRecruitingJobBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView name;

    /**
     * desc and name are both TextViews, so the compiler cannot catch the two being passed in the
     * wrong order.
     */
    public JobItemCampusRecruitingJobBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView arrow, @NonNull TextView desc,
                                             @NonNull TextView name) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.desc = desc;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
