/*
 * Parses the second loading animation from app assets synchronously on the IO dispatcher, so the
 * main thread never blocks; results are cached under the given key.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLottieComposition(dialog: PortraitMoreDialog) = withContext(Dispatchers.IO) {
    LottieCompositionFactory.fromAssetSync(dialog.context, "tv_connection_loading2.json", "asset_tv_connection_loading2.json")
}
