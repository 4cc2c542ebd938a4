package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * The item is a single RoundImageView that serves as its own root.
 */
public final class TvItemMeetingChatImgBinding implements ViewBinding {

    public final RoundImageView rootView;

    public TvItemMeetingChatImgBinding(RoundImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
