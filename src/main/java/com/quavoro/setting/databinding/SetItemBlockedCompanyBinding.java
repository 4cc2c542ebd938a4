package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding with a ConstraintLayout root and two text views. The constructor stores them
 * unchecked, so a null argument surfaces only when the field is used.
 */
public final class SetItemBlockedCompanyBinding implements ViewBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public SetItemBlockedCompanyBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView nameText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
