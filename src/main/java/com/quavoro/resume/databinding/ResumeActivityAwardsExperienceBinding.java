/*
 * Holds references to a LinearLayoutCompat root, an included online-resume button binding, a title
 * bar and two TitleContentNextView items. Only a constructor is present, so callers must find each
 * view and pass it in themselves. getRoot returns the root given here.
 */
package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.widget.TitleContentNextView;

public final class ResumeActivityAwardsExperienceBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final ResumeLayoutOnlineResumeBtnBinding onlineResumeButton;
    public final CustomTitleBar titleBar;
    public final TitleContentNextView firstItem;
    public final TitleContentNextView secondItem;

    /**
     * The two TitleContentNextView parameters are adjacent, so swapping firstItem and secondItem
     * still compiles.
     */
    public ResumeActivityAwardsExperienceBinding(LinearLayoutCompat rootLayout, ResumeLayoutOnlineResumeBtnBinding onlineResumeButton, CustomTitleBar titleBar, TitleContentNextView firstItem, TitleContentNextView secondItem) {
        this.rootLayout = rootLayout;
        this.onlineResumeButton = onlineResumeButton;
        this.titleBar = titleBar;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
