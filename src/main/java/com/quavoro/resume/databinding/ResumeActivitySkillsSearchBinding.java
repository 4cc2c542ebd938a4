package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding with a LinearLayoutCompat root. The constructor stores each argument as given, including
 * null, and the fields are never reassigned.
 */
public final class ResumeActivitySkillsSearchBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final AppCompatEditText searchEditText;

    public final AppCompatImageView searchIcon;

    public final CustomTitleBar titleBar;

    public ResumeActivitySkillsSearchBinding(LinearLayoutCompat rootView,
            AppCompatEditText searchEditText, AppCompatImageView searchIcon,
            CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.titleBar = titleBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
