package com.quavoro.tv.ui.live.interactive

internal suspend fun InteractiveViewModel.refusalError(it: Throwable) {
    showErrorToast(it)
}
