/*
 * Supplies the label passed to the publish screen: invoke reads the key_label string extra from
 * the activity's intent, returning null when there is no intent or no such extra.
 */
package com.quavoro.community.ui.publish;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

public final class PublishLabelProvider implements Function0 {
    public final CommunityPublishActivity activity;

    public PublishLabelProvider(CommunityPublishActivity communityPublishActivity) {
        this.activity = communityPublishActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Intent intent = this.activity.getIntent();
        return intent != null ? intent.getStringExtra("key_label") : null;
    }
}
