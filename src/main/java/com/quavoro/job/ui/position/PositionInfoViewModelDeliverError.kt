/*
 * Routes a delivery error: ApiException code 50001 shows the server message and then reloads the
 * position detail, while other codes and all other throwables go to showErrorToast.
 */
package com.quavoro.job.ui.position

import com.quavoro.httplibrary.ApiException
import kotlinx.coroutines.CoroutineScope

internal suspend fun PositionInfoViewModel.deliverError(scope: CoroutineScope, e: Throwable) {
    when (e) {
        is ApiException -> {
            if (e.code == 50001) {
                showToast(e.message)
                loadPositionDetail()
            } else {
                showErrorToast(e)
            }
        }

        else -> {
            showErrorToast(e)
        }
    }
}
