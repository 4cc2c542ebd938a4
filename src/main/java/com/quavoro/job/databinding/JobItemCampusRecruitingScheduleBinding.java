package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class JobItemCampusRecruitingScheduleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final ImageView icon;

    /**
     * Takes icon before container, the reverse of the field order. The types differ, so a swap
     * fails to compile.
     */
    public JobItemCampusRecruitingScheduleBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ImageView icon, @NonNull LinearLayoutCompat container) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
