package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.attachmentresume.view.SwipeMenuLayout;

/**
 * Binds one swipeable attachment row, with the swipe layout as root and icon, content and texts as
 * fields.
 */
public final class ResumeItemAttachmentBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView dateText;

    /**
     * Same-typed arguments map by position. The first AppCompatTextView goes to title and the
     * second to action, and the three TextViews go to size, date and status in that order.
     * Reordering compiles but mislabels the row.
     */
    public ResumeItemAttachmentBinding(
            @NonNull SwipeMenuLayout swipeMenuLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull LinearLayout linearLayout,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull TextView textView3) {
        this.swipeMenuLayout = swipeMenuLayout;
        this.iconImage = appCompatImageView;
        this.contentContainer = linearLayout;
        this.titleText = appCompatTextView;
        this.sizeText = textView;
        this.dateText = textView2;
        this.actionText = appCompatTextView2;
        this.statusText = textView3;
    }

    /**
     * Callers get the swipe layout rather than the content container.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.swipeMenuLayout;
    }
}
