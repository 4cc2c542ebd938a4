/*
 * Handles a countdown emission by triggering the view model's timeout post, then publishing the
 * value as visibility.
 */
package com.quavoro.tv.ui.live.interactive

import kotlinx.coroutines.flow.FlowCollector

class CountdownCollector<T>(
    private val viewModel: InteractiveViewModel,
    private val count: Int
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.callPostTimeout(count)
        viewModel.visibleLiveData.value = value
    }
}
