/*
 * Supplies a new MyRewardViewModel.RewardPageSource on each invoke, as a Kotlin no-argument
 * function.
 */
package com.quavoro.tasksystem.ui.myreward;

import kotlin.jvm.functions.Function0;

public final class RewardPageSourceFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MyRewardViewModel.RewardPageSource();
    }
}
