/*
 * Zero-argument Kotlin callback bound to an HRBaseActivity. Type 0 finishes the activity, any
 * other type calls HRBaseActivity.Companion.forwardToLogin with it, and each call returns
 * Unit.INSTANCE.
 */
package com.quavoro.hr.baselibrary.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HRBaseActivityCallback implements Function0 {
    public final int type;
    public final HRBaseActivity activity;

    public HRBaseActivityCallback(HRBaseActivity self, int i) {
        this.type = i;
        this.activity = self;
    }

    /**
     * Returns Unit because Function0 needs an Object result.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HRBaseActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.finish();
                return unit;
            default:
                HRBaseActivity.Companion.forwardToLogin(activity);
                return unit;
        }
    }
}
