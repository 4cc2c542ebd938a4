package com.quavoro.tv.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.R;
import com.quavoro.tv.ui.live.widge.CoverImageView;
import com.quavoro.tv.ui.live.widge.SimpleVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The root is the SimpleVideoView itself: the layout is merged into it. Unlike the little-video
 * binding, it has no overlay group or tag text.
 */
public final class TvViewSimpleVideoBinding implements ViewBinding {
    public final SimpleVideoView rootView;
    public final CoverImageView coverImage;
    public final TextView durationText;
    public final TextView tvTips;
    public final TXCloudVideoView videoView;

    public TvViewSimpleVideoBinding(
            SimpleVideoView rootView,
            CoverImageView coverImage,
            TextView durationText,
            TextView tvTips,
            TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.durationText = durationText;
        this.tvTips = tvTips;
        this.videoView = videoView;
    }

    /** Merges the layout into [parent], the SimpleVideoView that is this binding's root. */
    @NonNull
    public static TvViewSimpleVideoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.tv_view_simple_video, parent, true);
        return new TvViewSimpleVideoBinding((SimpleVideoView) parent,
                (CoverImageView) parent.findViewById(R.id.cover_image),
                (TextView) parent.findViewById(R.id.duration_text),
                (TextView) parent.findViewById(R.id.tv_tips),
                (TXCloudVideoView) parent.findViewById(R.id.video_view));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
