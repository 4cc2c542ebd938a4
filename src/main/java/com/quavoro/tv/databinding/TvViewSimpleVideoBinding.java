package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.live.widge.CoverImageView;
import com.quavoro.tv.ui.live.widge.SimpleVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The root is the SimpleVideoView itself. Unlike the little-video binding, it has no overlay group
 * or tag text. No argument is checked for null.
 */
public final class TvViewSimpleVideoBinding implements ViewBinding {
    public final SimpleVideoView rootView;
    public final CoverImageView coverImage;
    public final TextView durationText;
    public final TXCloudVideoView videoView;

    public TvViewSimpleVideoBinding(
            SimpleVideoView rootView,
            CoverImageView coverImage,
            TextView durationText,
            TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.durationText = durationText;
        this.videoView = videoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
