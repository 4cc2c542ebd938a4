package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.tv.ui.playback.view.DanmakuAndVideoView;

/**
 * Holds the playback screen's views. The root is the first View argument; view is a separate
 * second View, not the root.
 */
public final class TvActivityPlayBackVideoPlayerBinding implements ViewBinding {
    public final View rootView;
    public final DanmakuAndVideoView danmakuAndVideoView;
    public final View view;
    public final RecyclerView recyclerView;
    public final StateFrameLayout stateFrameLayout;
    public final ImageView imageView;

    public TvActivityPlayBackVideoPlayerBinding(View view, DanmakuAndVideoView danmakuAndVideoView, View view2, RecyclerView recyclerView, StateFrameLayout stateFrameLayout, ImageView imageView) {
        this.rootView = view;
        this.danmakuAndVideoView = danmakuAndVideoView;
        this.view = view2;
        this.recyclerView = recyclerView;
        this.stateFrameLayout = stateFrameLayout;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
