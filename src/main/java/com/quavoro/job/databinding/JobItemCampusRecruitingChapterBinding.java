package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.company.widget.ShrinkAndExpandTextView;

/**
 * Binding for a recruiting chapter row: title, an arrow image and desc, which is a
 * ShrinkAndExpandTextView rather than a plain TextView.
 */
public final class JobItemCampusRecruitingChapterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ShrinkAndExpandTextView desc;

    @NonNull
    public final TextView title;

    public JobItemCampusRecruitingChapterBinding(@NonNull LinearLayout rootView,
                                                 @NonNull ImageView arrow, @NonNull ShrinkAndExpandTextView desc,
                                                 @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.desc = desc;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
