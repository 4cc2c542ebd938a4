package com.quavoro.tv.ui.playback;

import android.app.Dialog;

import com.quavoro.dalibrary.DAHelper;
import com.quavoro.tv.databinding.TvActivityPlayBackVideoPlayerBinding;
import com.quavoro.tv.ui.live.dialog.portrait.PortraitQuestionDialog;
import com.quavoro.tv.utils.VideoActivityExtKt;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Activity callbacks chosen by action: 0 reads the tv id, 1 opens the question dialog, 2 goes
 * back, and any other value enters immersive mode. Every case except 0 returns Unit.
 */
public final class PlaybackVideoPlayerAction implements Function0 {
    public final int action;
    public final PlaybackVideoPlayerActivity activity;

    public PlaybackVideoPlayerAction(int i, PlaybackVideoPlayerActivity playbackVideoPlayerActivity) {
        this.action = i;
        this.activity = playbackVideoPlayerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PlaybackVideoPlayerActivity playbackVideoPlayerActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                int i = PlaybackVideoPlayerActivity.INITIAL_STATE;
                // A missing PLAY_BACK_KEY_TV_ID extra yields 1, not 0.
                return Long.valueOf(playbackVideoPlayerActivity.getIntent().getLongExtra("PLAY_BACK_KEY_TV_ID", 1L));
            case 1:
                int i2 = PlaybackVideoPlayerActivity.INITIAL_STATE;
                // The dialog is sized from the current videoView height, which reads 0 before
                // layout.
                Dialog portraitQuestionDialog = new PortraitQuestionDialog(playbackVideoPlayerActivity, ((TvActivityPlayBackVideoPlayerBinding) playbackVideoPlayerActivity.getBinding()).videoView.getHeight(), false, playbackVideoPlayerActivity.getTvId());
                // The open event below pairs with the close event from PlaybackDismissListener.
                portraitQuestionDialog.setOnDismissListener(new PlaybackDismissListener(playbackVideoPlayerActivity));
                portraitQuestionDialog.show();
                ExecutorService executorService = DAHelper.executor;
                DAHelper.Companion.addEvent("kxhky", "tv_event", "tv_1000075", String.valueOf(playbackVideoPlayerActivity.getTvId()), null, null, null, null, null, null, 4080);
                return unit;
            case 2:
                int i3 = PlaybackVideoPlayerActivity.INITIAL_STATE;
                playbackVideoPlayerActivity.onBackPressed();
                ExecutorService executorService2 = DAHelper.executor;
                // The event is still sent after onBackPressed, even if the activity is finishing.
                DAHelper.Companion.addEvent("kxhky", "tv_event", "tv_1000093", String.valueOf(playbackVideoPlayerActivity.getTvId()), null, null, null, null, null, null, 4080);
                return unit;
            default:
                int i4 = PlaybackVideoPlayerActivity.INITIAL_STATE;
                VideoActivityExtKt.hideSystemBars(playbackVideoPlayerActivity);
                VideoActivityExtKt.enableImmersiveMode(playbackVideoPlayerActivity);
                return unit;
        }
    }
}
