package com.quavoro.tv.ui.live.interactive

internal suspend fun InteractiveViewModel.cancelError(it: Throwable) {
    showErrorToast(it)
}
