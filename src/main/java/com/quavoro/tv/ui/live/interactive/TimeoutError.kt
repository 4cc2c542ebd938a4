package com.quavoro.tv.ui.live.interactive

internal suspend fun InteractiveViewModel.timeoutError(it: Throwable) {
    showErrorToast(it)
}
