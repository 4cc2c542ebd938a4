package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemIndustryTitleBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The single text view is the root and the only field.
     */
    public ResumeItemIndustryTitleBinding(@NonNull AppCompatTextView appCompatTextView) {
        this.titleText = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.titleText;
    }
}
