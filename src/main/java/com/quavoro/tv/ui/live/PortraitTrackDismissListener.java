/*
 * Handles dismissal of portrait live screen dialogs. The kind fixed at construction picks which
 * dialog reference on the helper's manager to clear and which analytics event to send. The event
 * carries the live id as a string, for example 42 becomes "42", and it is sent through the
 * helper's page tracker with the same event group and trailing argument 2040 in each case.
 */
package com.quavoro.tv.ui.live;

import android.content.DialogInterface;

import com.quavoro.dalibrary.DAHelper;

public final class PortraitTrackDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final LiveActivityPortraitHelper helper;

    public PortraitTrackDismissListener(LiveActivityPortraitHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                LiveActivityPortraitHelper helper = this.helper;
                helper.dialogManager.tertiaryDialog = null;

                // String.valueOf turns a missing id into "null" instead of throwing.
                String liveId = String.valueOf(helper.liveId);
                DAHelper.DAPage.trackEvent(helper.daPage, "tv_event", "tv_1000037", liveId, null, null, null, null, null, null, null, 2040);
                return;
            }

            case 1: {
                LiveActivityPortraitHelper helper = this.helper;
                // This branch clears no dialog reference and only sends its event.
                helper.dialogManager.getClass();

                String liveId = String.valueOf(helper.liveId);
                DAHelper.DAPage.trackEvent(helper.daPage, "tv_event", "tv_1000035", liveId, null, null, null, null, null, null, null, 2040);
                return;
            }

            case 2: {
                LiveActivityPortraitHelper helper = this.helper;
                helper.dialogManager.secondaryDialog = null;

                String liveId = String.valueOf(helper.liveId);
                // Kind 2 sends the same event code as kind 0, so the two dismissals cannot be told
                // apart in analytics.
                DAHelper.DAPage.trackEvent(helper.daPage, "tv_event", "tv_1000037", liveId, null, null, null, null, null, null, null, 2040);
                return;
            }

            case 3: {
                LiveActivityPortraitHelper helper = this.helper;
                helper.dialogManager.questionDialog = null;

                String liveId = String.valueOf(helper.liveId);
                DAHelper.DAPage.trackEvent(helper.daPage, "tv_event", "tv_1000033", liveId, null, null, null, null, null, null, null, 2040);
                return;
            }

            case 4: {
                LiveActivityPortraitHelper helper = this.helper;
                // Kind 4 only clears the reference and sends no event. Every other kind clears the
                // same field and also tracks.
                helper.dialogManager.dialog = null;
                return;
            }

            default: {
                LiveActivityPortraitHelper helper = this.helper;
                helper.dialogManager.dialog = null;

                String liveId = String.valueOf(helper.liveId);
                DAHelper.DAPage.trackEvent(helper.daPage, "tv_event", "tv_1000042", liveId, null, null, null, null, null, null, null, 2040);
                return;
            }
        }
    }
}
