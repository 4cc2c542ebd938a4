/*
 * Merges the tv_view_little_video layout into a LittleVideoView and records five of the resulting
 * views in typed fields. inflate attaches the inflated views to the parent directly and then finds
 * each by id under that parent, so the binding's root is the parent itself.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.little.widget.LittleVideoView;
import com.quavoro.tv.ui.live.widge.CoverImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class TvViewLittleVideoBinding implements ViewBinding {
    public final LittleVideoView rootView;
    public final CoverImageView ivCover;
    public final Group loadingLayout;
    public final TextView tvNetSpeed;
    public final ShapeTextView tvTips;
    public final TXCloudVideoView videoView;

    /**
     * Parameter names differ from the fields: coverImage fills ivCover, overlayGroup fills
     * loadingLayout, durationText fills tvNetSpeed and tagText fills tvTips.
     */
    public TvViewLittleVideoBinding(
            LittleVideoView rootView,
            CoverImageView coverImage,
            Group overlayGroup,
            TextView durationText,
            ShapeTextView tagText,
            TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.ivCover = coverImage;
        this.loadingLayout = overlayGroup;
        this.tvNetSpeed = durationText;
        this.tvTips = tagText;
        this.videoView = videoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    /** Merges the layout into [parent], the LittleVideoView that is this binding's root. */
    public static TvViewLittleVideoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Attaching here adds the inflated views to parent, so the lookups below search parent
        // rather than a separate root.
        inflater.inflate(com.quavoro.tv.R.layout.tv_view_little_video, parent, true);
        // Nothing checks the lookups: a view not found leaves its field null instead of throwing.
        // parent must also be a LittleVideoView or the cast throws.
        return new TvViewLittleVideoBinding((LittleVideoView) parent,
                (CoverImageView) parent.findViewById(com.quavoro.tv.R.id.iv_cover),
                (Group) parent.findViewById(com.quavoro.tv.R.id.loading_layout),
                (TextView) parent.findViewById(com.quavoro.tv.R.id.tv_net_speed),
                (ShapeTextView) parent.findViewById(com.quavoro.tv.R.id.tv_tips),
                (TXCloudVideoView) parent.findViewById(com.quavoro.tv.R.id.video_view));
    }
}
