/*
 * Holds direct references to the views of a resume text-editing screen, so callers reach them
 * without lookups. getRoot exposes the LinearLayout as the root view that ViewBinding requires.
 */
package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ResumeActivityInfoTextEditorBinding implements ViewBinding {
    public final ImageView clearIcon;
    public final AppCompatEditText contentEdit;
    public final TextView confirmText;
    public final LinearLayout rootLayout;
    public final RecyclerView tagList;
    public final CustomTitleBar titleBar;
    public final TextView tipText;

    /**
     * Parameters do not follow the field declaration order. Arguments are assigned by position, so
     * swapping the two TextView arguments would silently exchange tipText and confirmText.
     */
    public ResumeActivityInfoTextEditorBinding(LinearLayout linearLayout, AppCompatEditText appCompatEditText, ImageView clearIcon, RecyclerView recyclerView, CustomTitleBar customTitleBar, TextView textView, TextView confirmText) {
        this.rootLayout = linearLayout;
        this.contentEdit = appCompatEditText;
        this.clearIcon = clearIcon;
        this.tagList = recyclerView;
        this.titleBar = customTitleBar;
        this.tipText = textView;
        this.confirmText = confirmText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

}
