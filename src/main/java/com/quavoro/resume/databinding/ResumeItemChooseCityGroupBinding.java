package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemChooseCityGroupBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView groupTitle;

    @NonNull
    public final AppCompatTextView rootView;

    /**
     * Same-typed arguments. The first is stored as rootView and returned by getRoot, the second as
     * groupTitle. Swapping them swaps the root.
     */
    public ResumeItemChooseCityGroupBinding(@NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.groupTitle = appCompatTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
