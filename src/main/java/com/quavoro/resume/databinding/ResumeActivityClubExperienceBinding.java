package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.widget.TitleContentNextView;

/**
 * Holds views of an inflated layout. Fields are set only from the constructor and are expected
 * non-null.
 */
public final class ResumeActivityClubExperienceBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final View viewA;
    public final View viewB;
    public final View viewC;
    public final ResumeLayoutOnlineResumeBtnBinding onlineResumeButton;
    public final CustomTitleBar titleBar;
    public final TextView textA;
    public final View viewD;
    public final View viewE;
    public final TitleContentNextView itemA;
    public final TitleContentNextView itemB;
    public final TextView textB;
    public final TextView textC;
    public final TitleContentNextView itemC;

    /**
     * The parameter order differs from the field order: five plain views, three text views, root,
     * title bar, button binding, three items. Arguments of the same type can be swapped without a
     * compile error.
     */
    public ResumeActivityClubExperienceBinding(View viewA, View viewB, View viewC, View viewD, View viewE, TextView textA, TextView textB, TextView textC, LinearLayoutCompat rootLayout, CustomTitleBar titleBar, ResumeLayoutOnlineResumeBtnBinding onlineResumeButton, TitleContentNextView itemA, TitleContentNextView itemB, TitleContentNextView itemC) {
        this.rootLayout = rootLayout;
        this.viewA = viewA;
        this.viewB = viewB;
        this.viewC = viewC;
        this.onlineResumeButton = onlineResumeButton;
        this.titleBar = titleBar;
        this.textA = textA;
        this.viewD = viewD;
        this.viewE = viewE;
        this.itemA = itemA;
        this.itemB = itemB;
        this.textB = textB;
        this.textC = textC;
        this.itemC = itemC;
    }

    @Override
    public View getRoot() {
        // This is the same object as rootLayout, used as the screen's content view.
        return rootLayout;
    }
}
