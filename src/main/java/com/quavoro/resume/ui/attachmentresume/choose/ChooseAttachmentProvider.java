/*
 * Provides two lazily read values for ChooseAttachmentActivity, picked by the id given at
 * construction. Id 0 gives the attachment resume list from the intent, and any other id gives the
 * key_from flag.
 */
package com.quavoro.resume.ui.attachmentresume.choose;

import android.content.Intent;

import androidx.core.content.IntentCompat;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values of {@link ChooseAttachmentActivity}, chosen by {@code id}.
 */
public final class ChooseAttachmentProvider implements Function0 {
    public final int id;
    public final ChooseAttachmentActivity activity;

    public ChooseAttachmentProvider(ChooseAttachmentActivity chooseAttachmentActivity, int id) {
        this.id = id;
        this.activity = chooseAttachmentActivity;
    }

    @Override
    public final Object invoke() {
        ChooseAttachmentActivity chooseAttachmentActivity = this.activity;
        switch (this.id) {
            case 0: {
                ArrayList resumeList = IntentCompat.getParcelableArrayListExtra(chooseAttachmentActivity.getIntent(), "key_resume_list", AttachmentResume.class);
                // An absent list becomes Kotlin's shared read-only empty list instead of null.
                return resumeList == null ? EmptyList.INSTANCE : resumeList;
            }
            default: {
                Intent intent = chooseAttachmentActivity.getIntent();
                // Guards against a null intent and treats a missing key_from extra as false.
                return Boolean.valueOf(intent != null ? intent.getBooleanExtra("key_from", false) : false);
            }
        }
    }
}
