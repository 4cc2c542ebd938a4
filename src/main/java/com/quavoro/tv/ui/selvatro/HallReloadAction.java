/*
 * Kotlin no-argument callback that calls the activity's reload with the flag captured at
 * construction and returns Unit, so it can be passed wherever a Function0 is expected.
 */
package com.quavoro.tv.ui.selvatro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HallReloadAction implements Function0 {
    public final SelvaTroActivity activity;
    public final boolean forceReload;

    public HallReloadAction(SelvaTroActivity selvaTroActivity, boolean z) {
        this.activity = selvaTroActivity;
        this.forceReload = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.reload(this.forceReload);
        return Unit.INSTANCE;
    }
}
