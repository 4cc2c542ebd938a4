/*
 * Stores the throwable in detailState for its observers; nothing else is reset.
 */
package com.quavoro.job.ui.position

internal fun PositionInfoViewModel.onPositionDetailError(throwable: Throwable) {
    detailState.value = throwable
}
