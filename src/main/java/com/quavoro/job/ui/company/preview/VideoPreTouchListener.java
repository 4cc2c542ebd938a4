/*
 * Touch listener that asks the video preview fragment to show its playback controls when a finger
 * goes down on the view.
 */
package com.quavoro.job.ui.company.preview;

import android.view.MotionEvent;
import android.view.View;

public final class VideoPreTouchListener implements View.OnTouchListener {
    public final VideoPreFragment fragment;

    public VideoPreTouchListener(VideoPreFragment videoPreFragment) {
        this.fragment = videoPreFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN triggers it, so the later move and up events of the same gesture do not
        // call showControl again.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.fragment.showControl();
        }
        // Never consumes the event
        return false;
    }
}
