/*
 * Keeps the fragment's app-data collector fed from the shared app data flow.
 */
package com.quavoro.activity.mine.home

import com.quavoro.baselibrary.datafactory.AppDataFactory
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MineFragment.collectAppData() {
    // collectLatest cancels the collector's work on the previous value when a newer one arrives;
    // this suspends until the flow ends or the coroutine is cancelled.
    AppDataFactory.appDataFlow().collectLatest(appDataCollector())
}
