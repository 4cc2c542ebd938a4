/*
 * Builds a LottieDrawable from a raw resource. fromRawResSync parses synchronously, so the work
 * runs on Dispatchers.IO and the caller resumes on its own dispatcher with the drawable.
 */
package com.quavoro.base.extension

import android.content.Context

import androidx.annotation.RawRes

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在IO线程加载raw资源中的lottie动画
 */
suspend fun loadLottieRaw(context: Context, @RawRes rawResId: Int): LottieDrawable {
    return withContext(Dispatchers.IO) {
        LottieDrawable().apply {
            setComposition(LottieCompositionFactory.fromRawResSync(context, rawResId).value)
        }
    }
}
