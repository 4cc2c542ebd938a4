package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemSkillSearchResultBinding implements ViewBinding {

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView skillText;

    /**
     * Order is reversed against the declarations. The first argument becomes skillText, also the
     * root, and the second becomes levelText.
     */
    public ResumeItemSkillSearchResultBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.skillText = textView;
        this.levelText = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.skillText;
    }
}
