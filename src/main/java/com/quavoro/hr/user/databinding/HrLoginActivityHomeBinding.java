package com.quavoro.hr.user.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Binding for the login home screen, with eight separate AppCompatTextView fields plus an avatar
 * and a Space.
 */
public final class HrLoginActivityHomeBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView itemText1;

    public final AppCompatTextView itemText2;

    public final AppCompatTextView itemText3;

    public final RoundImageView avatarImage;

    public final AppCompatTextView nameText;

    public final AppCompatTextView infoText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView actionText;

    public final Space spacer;

    /**
     * The nine AppCompatTextView arguments are assigned by position: titleText, subtitleText,
     * itemText1 to itemText3, then nameText, infoText, statusText and actionText after the
     * RoundImageView. Since they share one type, an order mistake still compiles and binds the
     * wrong text.
     */
    public HrLoginActivityHomeBinding(LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, RoundImageView roundImageView, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, Space space) {
        this.rootLayout = linearLayoutCompat;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.itemText1 = appCompatTextView3;
        this.itemText2 = appCompatTextView4;
        this.itemText3 = appCompatTextView5;
        this.avatarImage = roundImageView;
        this.nameText = appCompatTextView6;
        this.infoText = appCompatTextView7;
        this.statusText = appCompatTextView8;
        this.actionText = appCompatTextView9;
        this.spacer = space;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the LinearLayoutCompat passed first.
        return rootLayout;
    }
}
