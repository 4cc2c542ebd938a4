/*
 * Passes every error it receives to showErrorToast, with no retry.
 */
package com.quavoro.job.ui.position

import kotlinx.coroutines.CoroutineScope

internal suspend fun PositionInfoViewModel.deliverOutResumeError(scope: CoroutineScope, e: Throwable) {
    showErrorToast(e)
}
