package com.quavoro.message.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Enterprise cell with a logo and three AppCompatTextView fields, including tagText.
 */
public final class MsgItemHotEnterpriseBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView infoText;

    @androidx.annotation.NonNull
    public final RoundImageView logoImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView nameText;

    @androidx.annotation.NonNull
    public final AppCompatTextView tagText;

    /**
     * Order is infoText, nameText, tagText, then logoImage last. The three texts share a type, so
     * a swap compiles.
     */
    public MsgItemHotEnterpriseBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull AppCompatTextView infoText, @androidx.annotation.NonNull AppCompatTextView nameText, @androidx.annotation.NonNull AppCompatTextView tagText, @androidx.annotation.NonNull RoundImageView logoImage) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.nameText = nameText;
        this.tagText = tagText;
        this.logoImage = logoImage;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
