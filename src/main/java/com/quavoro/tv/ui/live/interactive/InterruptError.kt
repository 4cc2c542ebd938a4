package com.quavoro.tv.ui.live.interactive

internal suspend fun InteractiveViewModel.interruptError(it: Throwable) {
    showErrorToast(it)
}
