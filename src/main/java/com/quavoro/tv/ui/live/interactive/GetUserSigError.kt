package com.quavoro.tv.ui.live.interactive

internal suspend fun InteractiveViewModel.getUserSigError(it: Throwable) {
    showErrorToast(it)
}
