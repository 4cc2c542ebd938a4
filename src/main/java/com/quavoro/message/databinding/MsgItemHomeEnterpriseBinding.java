package com.quavoro.message.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Enterprise cell binding with a logo and two AppCompatTextView lines under a LinearLayout root.
 */
public final class MsgItemHomeEnterpriseBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView infoText;

    @androidx.annotation.NonNull
    public final RoundImageView logoImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView nameText;

    /**
     * infoText comes before nameText and both share a type, so swapping them compiles silently.
     * logoImage is the last argument.
     */
    public MsgItemHomeEnterpriseBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull AppCompatTextView infoText, @androidx.annotation.NonNull AppCompatTextView nameText, @androidx.annotation.NonNull RoundImageView logoImage) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.nameText = nameText;
        this.logoImage = logoImage;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
