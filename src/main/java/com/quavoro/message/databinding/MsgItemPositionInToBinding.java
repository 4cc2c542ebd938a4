package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.tagview.SingleLineTagView;

/**
 * Views for one position item under a ConstraintLayout root. Every field is final and set only by
 * the constructor.
 */
public final class MsgItemPositionInToBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundImageView logo;
    @NonNull
    public final SingleLineTagView tagView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView salaryText;

    /**
     * Three TextView arguments share one type, so passing titleText, addressText and salaryText
     * out of order still compiles.
     */
    public MsgItemPositionInToBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RoundImageView logo,
                                      @NonNull SingleLineTagView tagView,
                                      @NonNull TextView titleText,
                                      @NonNull TextView addressText,
                                      @NonNull TextView salaryText) {
        this.rootView = rootView;
        this.logo = logo;
        this.tagView = tagView;
        this.titleText = titleText;
        this.addressText = addressText;
        this.salaryText = salaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
