/*
 * Shows loading, runs the view model's pin-to-top off the main thread, then shows a success or
 * failure message.
 */
package com.quavoro.message.ui.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

private suspend fun MsgHomeFragment.deliverMsgTop(uuid: String) {
    showLoading()
    homeViewModel.deliverMsgTop(uuid)
        .flowOn(Dispatchers.IO)
        .catch { showResultMessage("置顶失败") }
        .collect { showResultMessage("置顶成功") }
}
