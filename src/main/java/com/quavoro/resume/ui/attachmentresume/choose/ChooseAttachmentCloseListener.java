/*
 * Click listener that finishes the ChooseAttachmentActivity it was given, closing that screen.
 */
package com.quavoro.resume.ui.attachmentresume.choose;

import android.view.View;

/**
 * Closes {@link ChooseAttachmentActivity} when clicked.
 */
public final class ChooseAttachmentCloseListener implements View.OnClickListener {
    public final ChooseAttachmentActivity activity;

    public ChooseAttachmentCloseListener(ChooseAttachmentActivity chooseAttachmentActivity) {
        this.activity = chooseAttachmentActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
