/*
 * Shows any failure it is given through showErrorToast, whatever its type.
 */
package com.quavoro.job.ui.position

import kotlinx.coroutines.CoroutineScope

internal suspend fun PositionInfoViewModel.getAnalyzeOpinionError(scope: CoroutineScope, e: Throwable) {
    showErrorToast(e)
}
