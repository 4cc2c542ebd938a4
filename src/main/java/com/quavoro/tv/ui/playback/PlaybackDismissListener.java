/*
 * Records the analytics event tv_1000076 when the dialog this listener is attached to is
 * dismissed. The event carries the playback activity's tv id as a string. Nothing else happens on
 * dismissal.
 */
package com.quavoro.tv.ui.playback;

import android.content.DialogInterface;

import com.quavoro.dalibrary.DAHelper;

public final class PlaybackDismissListener implements DialogInterface.OnDismissListener {
    public final PlaybackVideoPlayerActivity activity;

    public PlaybackDismissListener(PlaybackVideoPlayerActivity playbackVideoPlayerActivity) {
        this.activity = playbackVideoPlayerActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DAHelper.Companion.addEvent$app("kxhky", "tv_event", "tv_1000076", String.valueOf(this.activity.getTvId()), null, null, null, null, null, null, null);
    }
}
