package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.tagview.SingleLineTagView;

public final class JobItemCampusHeaderCompanyBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final RoundImageView logo;

    @NonNull
    public final TextView name;

    @NonNull
    public final SingleLineTagView tags;

    /**
     * Argument order is logo, tags, address, name, which differs from the field order. Address and
     * name share a type, so a swapped call compiles silently.
     */
    public JobItemCampusHeaderCompanyBinding(@NonNull FrameLayout rootView,
                                             @NonNull RoundImageView logo, @NonNull SingleLineTagView tags,
                                             @NonNull TextView address, @NonNull TextView name) {
        this.rootView = rootView;
        this.address = address;
        this.logo = logo;
        this.name = name;
        this.tags = tags;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
