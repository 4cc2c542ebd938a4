package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.student.user.widget.SanukView;

/**
 * Binding whose root is the SanukView itself, holding its icon and label.
 */
public final class StuViewSanukBinding implements ViewBinding {

    public final AppCompatImageView iconImage;

    public final AppCompatTextView labelText;

    public final SanukView sanukView;

    /**
     * The root comes first, then the icon image, then the label text.
     */
    public StuViewSanukBinding(SanukView sanukView, AppCompatImageView iconImage, AppCompatTextView labelText) {
        this.sanukView = sanukView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }


    @Override
    public View getRoot() {
        return sanukView;
    }

}
