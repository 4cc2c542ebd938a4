package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class JobItemCampusCompanyBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final RoundImageView logo;

    @NonNull
    public final TextView name;

    /**
     * Arguments come as logo, address, name, unlike the field order. Address and name are both
     * TextViews, so swapping them still compiles.
     */
    public JobItemCampusCompanyBinding(@NonNull ShapeConstraintLayout rootView,
                                       @NonNull RoundImageView logo, @NonNull TextView address,
                                       @NonNull TextView name) {
        this.rootView = rootView;
        this.address = address;
        this.logo = logo;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
