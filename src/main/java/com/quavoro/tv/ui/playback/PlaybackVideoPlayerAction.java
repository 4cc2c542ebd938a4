package com.quavoro.tv.ui.playback;

import com.quavoro.dalibrary.DAHelper;
import com.quavoro.tv.utils.VideoActivityExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Activity callbacks chosen by action: 0 reads the tv id, 1 opens the question dialog (see
 * PlaybackQuestionSheetAction), 2 goes
 * back, and any other value enters immersive mode. Every case except 0 returns Unit.
 */
public final class PlaybackVideoPlayerAction implements Function0 {
    public final int action;
    public final PlaybackVideoPlayerActivity activity;

    public PlaybackVideoPlayerAction(int action, PlaybackVideoPlayerActivity playbackVideoPlayerActivity) {
        this.action = action;
        this.activity = playbackVideoPlayerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PlaybackVideoPlayerActivity playbackVideoPlayerActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                // A missing PLAY_BACK_KEY_TV_ID extra yields 1, not 0.
                return Long.valueOf(playbackVideoPlayerActivity.getIntent().getLongExtra("PLAY_BACK_KEY_TV_ID", 1L));
            case 1:
                // The Q&A sheet (the live room's PortraitQuestionDialog), split out in place.
                return new PlaybackQuestionSheetAction(playbackVideoPlayerActivity).invoke();
            case 2:
                playbackVideoPlayerActivity.onBackPressed();
                // The event is still sent after onBackPressed, even if the activity is finishing.
                DAHelper.Companion.addEvent$app("kxhky", "tv_event", "tv_1000093", String.valueOf(playbackVideoPlayerActivity.getTvId()), null, null, null, null, null, null, null);
                return unit;
            default:
                VideoActivityExtKt.hideSystemBars(playbackVideoPlayerActivity);
                VideoActivityExtKt.enableImmersiveMode(playbackVideoPlayerActivity);
                return unit;
        }
    }
}
