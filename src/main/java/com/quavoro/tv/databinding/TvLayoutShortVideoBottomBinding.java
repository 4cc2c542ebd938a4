package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.playback.view.VideoBottomView;
import com.quavoro.tv.widget.ReplaySeekBar;

/**
 * The root is a VideoBottomView holding a ReplaySeekBar, image views and two text views.
 */
public final class TvLayoutShortVideoBottomBinding implements ViewBinding {

    public final VideoBottomView rootView;
    public final AppCompatImageView imageView;

    public final ReplaySeekBar seekBar;

    public final AppCompatImageView secondImageView;

    public final TextView textView;

    public final TextView secondTextView;

    /**
     * The AppCompatImageView parameters share one type, so the compiler does not check their
     * positions.
     */
    public TvLayoutShortVideoBottomBinding(VideoBottomView rootView, AppCompatImageView imageView, AppCompatImageView ignoredImageView, ReplaySeekBar seekBar, AppCompatImageView secondImageView, TextView textView, TextView secondTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.secondImageView = secondImageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
