package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.widget.TitleContentNextView;

/**
 * Holds the views of one inflated layout. Every field is already looked up and is expected to be
 * non-null.
 */
public final class ResumeActivityAcademicExperienceBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final View viewA;
    public final View viewB;
    public final View viewC;
    public final View viewD;
    public final CustomTitleBar titleBar;
    public final TextView textA;
    public final View viewE;
    public final TextView textB;
    public final TextView textC;
    public final ResumeLayoutOnlineResumeBtnBinding onlineResumeButton;
    public final TitleContentNextView itemA;
    public final TitleContentNextView itemB;
    public final TitleContentNextView itemC;

    /**
     * The parameter order differs from the field order: five plain views, three text views, root,
     * title bar, button binding, then three items. Swapping two arguments of the same type
     * compiles silently.
     */
    public ResumeActivityAcademicExperienceBinding(View viewA, View viewB, View viewC, View viewD, View viewE, TextView textA, TextView textB, TextView textC, LinearLayoutCompat rootLayout, CustomTitleBar titleBar, ResumeLayoutOnlineResumeBtnBinding onlineResumeButton, TitleContentNextView itemA, TitleContentNextView itemB, TitleContentNextView itemC) {
        this.rootLayout = rootLayout;
        this.viewA = viewA;
        this.viewB = viewB;
        this.viewC = viewC;
        this.viewD = viewD;
        this.titleBar = titleBar;
        this.textA = textA;
        this.viewE = viewE;
        this.textB = textB;
        this.textC = textC;
        this.onlineResumeButton = onlineResumeButton;
        this.itemA = itemA;
        this.itemB = itemB;
        this.itemC = itemC;
    }

    @Override
    public View getRoot() {
        // This is the same object as rootLayout; the screen uses it as its content view.
        return rootLayout;
    }
}
