package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemCitySelectedBinding implements ViewBinding {

    @NonNull
    public final TextView cityText;

    @NonNull
    public final LinearLayout container;

    /**
     * The container comes first and is the root. The city text view is reached only through
     * cityText.
     */
    public ResumeItemCitySelectedBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.container = linearLayout;
        this.cityText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.container;
    }
}
