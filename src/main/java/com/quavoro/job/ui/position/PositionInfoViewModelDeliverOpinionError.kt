/*
 * Only an ApiException with code 50001 shows its own message and reloads detail; others get the
 * error toast.
 */
package com.quavoro.job.ui.position

import com.quavoro.httplibrary.ApiException

internal suspend fun PositionInfoViewModel.onDeliverOpinionError(it: Throwable) {
    if (it !is ApiException || it.code != 50001) {
        showErrorToast(it)
        return
    }
    showToast(it.message)
    loadPositionDetail()
}
