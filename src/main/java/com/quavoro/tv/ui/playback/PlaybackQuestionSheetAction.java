package com.quavoro.tv.ui.playback;

import android.app.Dialog;

import com.quavoro.dalibrary.DAHelper;
import com.quavoro.tv.ui.live.dialog.portrait.PortraitQuestionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Case 1 of PlaybackVideoPlayerAction (the Q&A title's "more"), split out in place: it opens the live
 * room's question sheet, without its input bar (a replay takes no questions).
 */
public final class PlaybackQuestionSheetAction implements Function0 {
    public final PlaybackVideoPlayerActivity activity;

    public PlaybackQuestionSheetAction(PlaybackVideoPlayerActivity playbackVideoPlayerActivity) {
        this.activity = playbackVideoPlayerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PlaybackVideoPlayerActivity playbackVideoPlayerActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        // The dialog is sized from the current videoView height, which reads 0 before
        // layout.
        Dialog portraitQuestionDialog = new PortraitQuestionDialog(playbackVideoPlayerActivity, playbackVideoPlayerActivity.getBinding().videoView.getHeight(), false, playbackVideoPlayerActivity.getTvId());
        // The open event below pairs with the close event from PlaybackDismissListener.
        portraitQuestionDialog.setOnDismissListener(new PlaybackDismissListener(playbackVideoPlayerActivity));
        portraitQuestionDialog.show();
        DAHelper.Companion.addEvent$app("kxhky", "tv_event", "tv_1000075", String.valueOf(playbackVideoPlayerActivity.getTvId()), null, null, null, null, null, null, null);
        return unit;
    }
}
