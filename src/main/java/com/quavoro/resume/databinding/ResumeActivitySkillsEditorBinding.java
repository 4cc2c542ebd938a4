package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.widget.TitleContentNextView;

/**
 * Binding with a LinearLayoutCompat root. Its fields are final and never reassigned.
 */
public final class ResumeActivitySkillsEditorBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    /**
     * A nested binding, not a View. Use its getRoot to reach the root of the included layout.
     */
    public final ResumeLayoutOnlineResumeBtnBinding onlineResumeBtn;

    public final CustomTitleBar titleBar;

    public final ChooseTypeView chooseTypeView;

    public final AppCompatTextView tipText;

    public final TitleContentNextView titleContentOne;

    public final TitleContentNextView titleContentTwo;

    /**
     * titleContentOne and titleContentTwo share a type, so swapping them here compiles but binds
     * the wrong views.
     */
    public ResumeActivitySkillsEditorBinding(LinearLayoutCompat rootView,
            ResumeLayoutOnlineResumeBtnBinding onlineResumeBtn, CustomTitleBar titleBar,
            ChooseTypeView chooseTypeView, AppCompatTextView tipText,
            TitleContentNextView titleContentOne, TitleContentNextView titleContentTwo) {
        this.rootView = rootView;
        this.onlineResumeBtn = onlineResumeBtn;
        this.titleBar = titleBar;
        this.chooseTypeView = chooseTypeView;
        this.tipText = tipText;
        this.titleContentOne = titleContentOne;
        this.titleContentTwo = titleContentTwo;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
