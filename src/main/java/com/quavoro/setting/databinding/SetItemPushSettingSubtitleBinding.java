package com.quavoro.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SetItemPushSettingSubtitleBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Both arguments share a type, so swapping them compiles without error.
     */
    public SetItemPushSettingSubtitleBinding(@NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns titleText itself. There is no separate container, so titleText is what a parent
     * attaches.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return titleText;
    }
}
