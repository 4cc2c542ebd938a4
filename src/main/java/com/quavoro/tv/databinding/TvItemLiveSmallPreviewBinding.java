package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds a TXCloudVideoView for preview plus two ShapeTextViews under a ShapeFrameLayout root.
 */
public final class TvItemLiveSmallPreviewBinding implements ViewBinding {

    public final ShapeFrameLayout rootView;
    public final ShapeTextView shapeTextView;

    public final ShapeTextView secondShapeTextView;

    public final TXCloudVideoView videoView;

    /**
     * shapeTextView and secondShapeTextView share a type, so swapping their arguments still
     * compiles.
     */
    public TvItemLiveSmallPreviewBinding(ShapeFrameLayout rootView, ShapeTextView shapeTextView, ShapeTextView secondShapeTextView, TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.shapeTextView = shapeTextView;
        this.secondShapeTextView = secondShapeTextView;
        this.videoView = videoView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
