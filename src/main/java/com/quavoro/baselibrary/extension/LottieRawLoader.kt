/*
 * Builds a LottieDrawable from a raw resource, loading the composition synchronously inside the
 * suspend call.
 */
package com.quavoro.baselibrary.extension

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.CoroutineScope

private class LottieRawLoader(
    private val context: Context,
    private val rawRes: Int,
) : suspend (CoroutineScope) -> LottieDrawable {
    override suspend fun invoke(scope: CoroutineScope): LottieDrawable {
        val drawable = LottieDrawable()
        // If loading fails, the value is null, so the drawable is returned without a composition
        // and draws nothing.
        LottieCompositionFactory.fromRawResSync(context, rawRes).value?.let { drawable.setComposition(it) }
        return drawable
    }
}
