/*
 * Creates a new click listener bound to the same HomeActivity on each invoke, with kind choosing
 * the class: 0 NormalUnfinishedClickListener, 1 SignUpClickListener, 2 SignClockInClickListener, 3
 * ReplenishSignClickListener, 4 ReceiveRewardClickListener.
 */
package com.quavoro.tasksystem.ui.home;

import kotlin.jvm.functions.Function0;

public final class ClickListenerFactory implements Function0 {
    public final int kind;
    public final HomeActivity activity;

    public ClickListenerFactory(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HomeActivity homeActivity = this.activity;
        // Any other kind falls through to ReRewardClickListener, so an out-of-range kind yields a
        // working listener rather than an error.
        switch (this.kind) {
            case 0:
                return new NormalUnfinishedClickListener(homeActivity);
            case 1:
                return new SignUpClickListener(homeActivity);
            case 2:
                return new SignClockInClickListener(homeActivity);
            case 3:
                return new ReplenishSignClickListener(homeActivity);
            case 4:
                return new ReceiveRewardClickListener(homeActivity);
            default:
                return new ReRewardClickListener(homeActivity);
        }
    }
}
