package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * The caller supplies views that are already found; this class checks nothing for null.
 */
public final class ResumeActivityAttachmentChooseBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout firstOption;
    public final CustomTitleBar titleBar;
    public final LinearLayout secondOption;

    /**
     * firstOption and secondOption share a type, so swapping them compiles but binds the wrong
     * rows.
     */
    public ResumeActivityAttachmentChooseBinding(LinearLayout rootLayout, LinearLayout firstOption, CustomTitleBar titleBar, LinearLayout secondOption) {
        this.rootLayout = rootLayout;
        this.firstOption = firstOption;
        this.titleBar = titleBar;
        this.secondOption = secondOption;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
