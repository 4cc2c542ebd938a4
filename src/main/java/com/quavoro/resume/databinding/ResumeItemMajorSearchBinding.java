package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemMajorSearchBinding implements ViewBinding {

    @NonNull
    public final TextView majorText;

    @NonNull
    public final TextView subText;

    /**
     * Same-typed arguments map by position. The first goes to majorText, which getRoot returns,
     * and the second to subText.
     */
    public ResumeItemMajorSearchBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.majorText = textView;
        this.subText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.majorText;
    }
}
