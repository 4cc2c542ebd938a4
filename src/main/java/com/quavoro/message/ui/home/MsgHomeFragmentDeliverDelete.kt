/*
 * Shows loading, runs the view model's delete off the main thread, then shows a success or failure
 * message.
 */
package com.quavoro.message.ui.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

private suspend fun MsgHomeFragment.deliverDelete(uuid: String) {
    showLoading()
    homeViewModel.deliverDelete(uuid)
        .flowOn(Dispatchers.IO)
        .catch { showResultMessage("删除失败") }
        .collect { showResultMessage("删除成功") }
}
