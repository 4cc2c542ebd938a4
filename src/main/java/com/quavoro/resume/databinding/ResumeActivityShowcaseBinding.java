package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.widget.TitleContentNextView;

/**
 * Binding for a LinearLayout root. Every field is final and assigned once.
 */
public final class ResumeActivityShowcaseBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TitleContentNextView titleContentOne;

    public final TitleContentNextView titleContentTwo;

    public final TitleContentNextView titleContentThree;

    /**
     * A nested binding rather than a View. Reach its views through its own fields and its own
     * getRoot.
     */
    public final ResumeLayoutOnlineResumeBtnBinding onlineResumeBtn;

    public final RecyclerView recyclerView;

    public final CustomTitleBar titleBar;

    public final TextView firstTextView;

    public final TextView secondTextView;

    /**
     * Arguments are stored without null checks. The three TitleContentNextView arguments share a
     * type, so swapping them compiles but binds the wrong views.
     */
    public ResumeActivityShowcaseBinding(LinearLayout rootView,
            TitleContentNextView titleContentOne, TitleContentNextView titleContentTwo,
            TitleContentNextView titleContentThree, ResumeLayoutOnlineResumeBtnBinding onlineResumeBtn,
            RecyclerView recyclerView, CustomTitleBar titleBar, TextView firstTextView,
            TextView secondTextView) {
        this.rootView = rootView;
        this.titleContentOne = titleContentOne;
        this.titleContentTwo = titleContentTwo;
        this.titleContentThree = titleContentThree;
        this.onlineResumeBtn = onlineResumeBtn;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
