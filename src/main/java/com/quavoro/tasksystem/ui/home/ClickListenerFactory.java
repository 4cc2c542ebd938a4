package com.quavoro.tasksystem.ui.home;

import kotlin.jvm.functions.Function0;

/**
 * Creates HomeActivity click listeners by kind: 0 unfinished task, 1 sign-up, 2 clock-in, 3
 * replenish sign, 4 receive reward, any other re-reward. Each invoke returns a new instance.
 */
public final class ClickListenerFactory implements Function0 {
    public final int kind;
    public final HomeActivity activity;

    public ClickListenerFactory(HomeActivity homeActivity, int i) {
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HomeActivity homeActivity = this.activity;
        switch (this.kind) {
            case 0:
                return new HomeActivity$normalUnfinishedClickListener$2$1(homeActivity);
            case 1:
                return new HomeActivity$signUpClickListener$2$1(homeActivity);
            case 2:
                return new HomeActivity$signClockInClickListener$2$1(homeActivity);
            case 3:
                return new HomeActivity$replenishSignClickListener$2$1(homeActivity);
            case 4:
                return new HomeActivity$receiveRewardClickListener$2$1(homeActivity);
            default:
                return new HomeActivity$reRewardClickListener$2$1(homeActivity);
        }
    }
}
