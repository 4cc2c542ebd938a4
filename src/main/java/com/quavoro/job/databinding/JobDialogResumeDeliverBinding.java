package com.quavoro.job.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

/**
 * The root is a FrameLayout, and getRoot() returns it. firstButton is a plain Button, while
 * submitButton is an AppPrimaryButton.
 */
public final class JobDialogResumeDeliverBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final AppPrimaryButton submitButton;

    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * Parameters follow field order. The four LinearLayouts share a type, and so do the four
     * TextViews. A swap inside either group compiles and binds the wrong view without error.
     */
    public JobDialogResumeDeliverBinding(@NonNull FrameLayout rootLayout,
            @NonNull Button firstButton, @NonNull AppPrimaryButton submitButton,
            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
            @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
            @NonNull RecyclerView listView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.submitButton = submitButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.listView = listView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
