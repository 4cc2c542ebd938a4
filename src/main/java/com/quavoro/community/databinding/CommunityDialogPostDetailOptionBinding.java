package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Five options, optionOne through optionFive, all TextViews under one LinearLayout root.
 */
public final class CommunityDialogPostDetailOptionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView optionOne;

    @NonNull
    public final TextView optionTwo;

    @NonNull
    public final TextView optionThree;

    @NonNull
    public final TextView optionFour;

    @NonNull
    public final TextView optionFive;

    /**
     * Because all five options are TextView, any reordering of these arguments compiles. Keep the
     * argument order matching the field names.
     */
    public CommunityDialogPostDetailOptionBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView optionOne, @NonNull TextView optionTwo,
            @NonNull TextView optionThree, @NonNull TextView optionFour,
            @NonNull TextView optionFive) {
        this.rootLayout = rootLayout;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
