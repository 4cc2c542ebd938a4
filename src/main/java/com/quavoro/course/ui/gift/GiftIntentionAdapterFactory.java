/*
 * Supplies a deferred factory that, when invoked, builds an IntentionAdapter bound to the gift
 * activity's view model on each call.
 */
package com.quavoro.course.ui.gift;

import kotlin.jvm.functions.Function0;

public final class GiftIntentionAdapterFactory implements Function0 {
    public final GiftActivity activity;

    public GiftIntentionAdapterFactory(GiftActivity giftActivity) {
        this.activity = giftActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new IntentionAdapter(this.activity.getViewModel());
    }
}
