package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.detail.widget.ResumeExtraItemView;

/**
 * The root is a ResumeExtraItemView, the same type ResumeViewDetailContentBinding exposes as
 * extraItem. getRoot returns this same object, typed as View.
 */
public final class ResumeViewItemExtralBinding implements ViewBinding {
    public final ResumeExtraItemView rootView;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    public ResumeViewItemExtralBinding(ResumeExtraItemView rootView,
            RecyclerView recyclerView, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
