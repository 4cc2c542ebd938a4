package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JobItemChooseExpectJobSearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView city;

    @NonNull
    public final TextView type;

    /**
     * city and type are both TextViews, in that argument order. Swapping them compiles but shows
     * each value in the other's place.
     */
    public JobItemChooseExpectJobSearchBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView city, @NonNull TextView type) {
        this.rootView = rootView;
        this.city = city;
        this.type = type;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
