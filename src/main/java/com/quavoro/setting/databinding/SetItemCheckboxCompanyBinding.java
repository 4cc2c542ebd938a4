package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has the same fields as SetItemBlockedCompanyBinding plus a CheckBox. It is a separate type, so
 * one cannot stand in for the other.
 */
public final class SetItemCheckboxCompanyBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public SetItemCheckboxCompanyBinding(@NonNull ConstraintLayout rootLayout, @NonNull CheckBox checkBox, @NonNull TextView nameText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
