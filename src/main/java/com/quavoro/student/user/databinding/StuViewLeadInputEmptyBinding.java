package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an empty-input layout. Only the root LinearLayout is exposed as a field.
 */
public final class StuViewLeadInputEmptyBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public StuViewLeadInputEmptyBinding(LinearLayout rootLayout, AppCompatTextView hintText, AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
