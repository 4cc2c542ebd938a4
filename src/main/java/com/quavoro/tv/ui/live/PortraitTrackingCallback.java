/*
 * Kotlin no-argument lambdas for the portrait live screen, chosen by the kind fixed at
 * construction. Kind 0 and any kind above 4 run the helper's handleAction. Kinds 1 to 4 each send
 * one analytics event carrying the live id and return Unit.
 */
package com.quavoro.tv.ui.live;

import com.quavoro.dalibrary.DAHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PortraitTrackingCallback implements Function0 {
    public final int kind;
    public final LiveActivityPortraitHelper helper;

    public PortraitTrackingCallback(LiveActivityPortraitHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                helper.handleAction();
                return Unit.INSTANCE;
            }

            case 1: {
                // The portrait helper is used through its LiveActivityHelper type, which holds the
                // tracking page and live id.
                LiveActivityHelper helper = this.helper;
                DAHelper.DAPage.trackEvent(helper.daPage, "tv_event", "tv_1000038", String.valueOf(helper.liveId), null, null, null, null, null, null, null, 2040);
                return Unit.INSTANCE;
            }

            case 2: {
                LiveActivityHelper helper = this.helper;
                // Kinds 1 and 2 send identical events, so the two triggers are not told apart in
                // analytics.
                DAHelper.DAPage.trackEvent(helper.daPage, "tv_event", "tv_1000038", String.valueOf(helper.liveId), null, null, null, null, null, null, null, 2040);
                return Unit.INSTANCE;
            }

            case 3: {
                LiveActivityHelper helper = this.helper;
                DAHelper.DAPage.trackEvent(helper.daPage, "tv_event", "tv_1000031", String.valueOf(helper.liveId), null, null, null, null, null, null, null, 2040);
                return Unit.INSTANCE;
            }

            case 4: {
                LiveActivityHelper helper = this.helper;
                DAHelper.DAPage.trackEvent(helper.daPage, "tv_event", "tv_1000040", String.valueOf(helper.liveId), null, null, null, null, null, null, null, 2040);
                return Unit.INSTANCE;
            }

            default: {
                helper.handleAction();
                return Unit.INSTANCE;
            }
        }
    }
}
