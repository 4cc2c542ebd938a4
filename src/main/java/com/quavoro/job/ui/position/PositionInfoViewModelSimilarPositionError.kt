/*
 * On failure replaces any earlier list with an empty one, not null.
 */
package com.quavoro.job.ui.position

internal fun PositionInfoViewModel.onSimilarPositionError() {
    similarPositionsLiveData.value = emptyList()
}
