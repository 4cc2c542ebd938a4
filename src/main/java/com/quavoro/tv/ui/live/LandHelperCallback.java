/*
 * Wraps the landscape helper's handleAction as a Kotlin no-argument lambda that returns Unit.
 */
package com.quavoro.tv.ui.live;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LandHelperCallback implements Function0 {
    public final int kind;
    public final LiveActivityLandHelper helper;

    public LandHelperCallback(LiveActivityLandHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind reach the same call, so the stored kind does not change
        // behavior here.
        switch (kind) {
            case 0: {
                helper.handleAction();
                return Unit.INSTANCE;
            }

            default: {
                helper.handleAction();
                return Unit.INSTANCE;
            }
        }
    }
}
