package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a schedule content block. Besides the LinearLayout root, it exposes only its
 * LinearLayoutCompat container.
 */
public final class JobItemCampusRecruitingScheduleContentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat container;

    public JobItemCampusRecruitingScheduleContentBinding(@NonNull LinearLayout rootView,
                                                         @NonNull LinearLayoutCompat container, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
