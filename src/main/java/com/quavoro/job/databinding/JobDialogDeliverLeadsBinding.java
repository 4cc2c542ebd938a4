package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are declared in the order firstText, thirdText, secondText, fourthText, but the
 * constructor takes them first through fourth.
 */
public final class JobDialogDeliverLeadsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView fourthText;

    /**
     * All four texts are TextView, so a reordered call compiles and leaves fields naming the wrong
     * views. dividerView accepts any View.
     */
    public JobDialogDeliverLeadsBinding(@NonNull LinearLayout rootLayout,
            @NonNull View dividerView, @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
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
