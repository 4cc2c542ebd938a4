package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class JobItemChooseExpectIndustryBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeView divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ShapeTextView label;

    /**
     * Arguments are icon, label, divider, not the field order. All three types differ, so a
     * misordered call will not compile.
     */
    public JobItemChooseExpectIndustryBinding(@NonNull ShapeConstraintLayout rootView,
                                              @NonNull AppCompatImageView icon, @NonNull ShapeTextView label,
                                              @NonNull ShapeView divider) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
