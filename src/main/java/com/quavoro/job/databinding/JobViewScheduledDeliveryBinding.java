package com.quavoro.job.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

/**
 * The root field here is named rootView and is exposed through both getRoot and getContainer.
 */
public final class JobViewScheduledDeliveryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView hintText;
    public final AppPrimaryButton submitButton;

    public JobViewScheduledDeliveryBinding(ConstraintLayout constraintLayout, AppPrimaryButton appPrimaryButton, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.submitButton = appPrimaryButton;
        this.hintText = appCompatTextView;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getContainer() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
