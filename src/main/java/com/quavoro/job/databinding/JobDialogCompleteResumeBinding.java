package com.quavoro.job.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class JobDialogCompleteResumeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppPrimaryButton submitButton;

    @NonNull
    public final TextView contentText;

    /**
     * Parameter order is checkBox, contentText, submitButton, which differs from the field
     * declaration order. Callers must follow the parameter order.
     */
    public JobDialogCompleteResumeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CheckBox checkBox, @NonNull TextView contentText,
            @NonNull AppPrimaryButton submitButton) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.contentText = contentText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
