package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemAssociateBinding implements ViewBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    /**
     * Both arguments are TextView, so order decides the mapping. The first goes to nameText, which
     * getRoot also returns, and the second to valueText.
     */
    public ResumeItemAssociateBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.nameText = textView;
        this.valueText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.nameText;
    }
}
