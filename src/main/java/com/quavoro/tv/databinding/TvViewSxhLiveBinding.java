package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.selvatro.widget.AvatarListView;

/**
 * Constructor-only binding. avatarList is an AvatarListView, and getRoot returns the
 * ConstraintLayout, not avatarList.
 */
public final class TvViewSxhLiveBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView liveText;
    public final AvatarListView avatarList;

    public TvViewSxhLiveBinding(
            ConstraintLayout rootLayout,
            AppCompatTextView liveText,
            AvatarListView avatarList) {
        this.rootLayout = rootLayout;
        this.liveText = liveText;
        this.avatarList = avatarList;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
