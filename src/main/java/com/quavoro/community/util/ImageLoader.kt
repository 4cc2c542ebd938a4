/*
 * Backs ImageWatcher's image loading with Coil's shared loader, enqueuing an asynchronous request
 * per URI.
 */
package com.quavoro.community.util

import android.content.Context
import android.net.Uri
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.github.ielse.imagewatcher.ImageWatcher

internal class ImageLoader : ImageWatcher.Loader {
    override fun load(context: Context, uri: Uri, callback: ImageWatcher.LoadCallback) {
        SingletonImageLoader.get(context).enqueue(
            ImageRequest.Builder(context).apply {
                data(uri)
                // All three slots get the same callback and context, so every load event reaches
                // the one ImageWatcher callback.
                target(
                    ImageLoadTarget(
                        successCallback = callback, successContext = context,
                        errorCallback = callback, errorContext = context,
                        startCallback = callback, startContext = context,
                    )
                )
            }.build()
        )

    }

}
