package com.quavoro.tv.ui.playback;

import android.content.DialogInterface;

import com.quavoro.dalibrary.DAHelper;

import java.util.concurrent.ExecutorService;

/**
 * Attached when the question dialog opens. Calls addEvent on every dismissal, passing the
 * activity's tv id as a string.
 */
public final class PlaybackDismissListener implements DialogInterface.OnDismissListener {
    public final PlaybackVideoPlayerActivity activity;

    public PlaybackDismissListener(PlaybackVideoPlayerActivity playbackVideoPlayerActivity) {
        this.activity = playbackVideoPlayerActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = PlaybackVideoPlayerActivity.INITIAL_STATE;
        ExecutorService executorService = DAHelper.executor;
        DAHelper.Companion.addEvent("kxhky", "tv_event", "tv_1000076", String.valueOf(this.activity.getTvId()), null, null, null, null, null, null, 4080);
    }
}
