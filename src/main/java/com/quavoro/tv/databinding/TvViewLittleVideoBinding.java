package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.little.widget.LittleVideoView;
import com.quavoro.tv.ui.live.widge.CoverImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The root is the LittleVideoView itself. overlayGroup is a ConstraintLayout Group, so visibility
 * set on it applies to every view it references.
 */
public final class TvViewLittleVideoBinding implements ViewBinding {
    public final LittleVideoView rootView;
    public final CoverImageView coverImage;
    public final Group overlayGroup;
    public final TextView durationText;
    public final ShapeTextView tagText;
    /**
     * videoView comes from the com.tencent.rtmp library and is kept separately from coverImage.
     */
    public final TXCloudVideoView videoView;

    public TvViewLittleVideoBinding(
            LittleVideoView rootView,
            CoverImageView coverImage,
            Group overlayGroup,
            TextView durationText,
            ShapeTextView tagText,
            TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.overlayGroup = overlayGroup;
        this.durationText = durationText;
        this.tagText = tagText;
        this.videoView = videoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
