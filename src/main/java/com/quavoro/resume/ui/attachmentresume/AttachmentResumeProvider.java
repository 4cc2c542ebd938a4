/*
 * Provides two lazily created values for AttachmentResumeActivity, chosen by the id given at
 * construction. Id 0 reads the ResumeSummaryResponse from the launching intent, and any other id
 * builds the list adapter wired back to the activity.
 */
package com.quavoro.resume.ui.attachmentresume;

import androidx.core.content.IntentCompat;

import com.quavoro.resume.ui.attachmentresume.adapter.AttachmentResumeAdapter;
import com.quavoro.resume_export.model.ResumeSummaryResponse;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values of {@link AttachmentResumeActivity}, chosen by {@code id}.
 */
public final class AttachmentResumeProvider implements Function0 {
    public final int id;
    public final AttachmentResumeActivity activity;

    public AttachmentResumeProvider(AttachmentResumeActivity attachmentResumeActivity, int id) {
        this.id = id;
        this.activity = attachmentResumeActivity;
    }

    @Override
    public final Object invoke() {
        AttachmentResumeActivity attachmentResumeActivity = this.activity;
        switch (this.id) {
            case 0: {
                int requestCode = AttachmentResumeActivity.requestCode;
                // No fallback is applied here, so the result is null when the key_data extra is
                // absent.
                return (ResumeSummaryResponse) IntentCompat.getParcelableExtra(attachmentResumeActivity.getIntent(), "key_data", ResumeSummaryResponse.class);
            }
            default: {
                int requestCode = AttachmentResumeActivity.requestCode;
                AttachmentResumeAdapter attachmentResumeAdapter = new AttachmentResumeAdapter();
                // The callback keeps a reference to this activity, so adapter events are handled
                // by the activity that owns the adapter.
                attachmentResumeAdapter.callback = new AttachmentResumeActivity$resumeAdapter$2$1$1(attachmentResumeActivity);
                return attachmentResumeAdapter;
            }
        }
    }
}
