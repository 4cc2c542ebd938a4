package com.quavoro.tv.ui.live.interactive

internal fun InteractiveViewModel.showTiming(it: Int) {
    timingText.value = String.format("%02d:%02d", it.div(60), it.rem(60))
}
