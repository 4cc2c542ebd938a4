/*
 * Loads the looping connection animation off the main thread, then restarts the dialog's Lottie
 * view from frame zero and loops it forever; it does nothing once the dialog's binding is cleared.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import com.airbnb.lottie.LottieDrawable

suspend fun applyLottieComposition(dialog: PortraitMoreDialog) {
    val logRes = loadLottieComposition(dialog)
    dialog.binding?.connectedLottieView?.let {
        it.cancelAnimation()
        it.progress = 0.toFloat()
        it.setComposition(logRes.value!!)
        it.repeatMode = LottieDrawable.RESTART
        it.repeatCount = LottieDrawable.INFINITE
        it.playAnimation()
    }
}
