/*
 * Bridges a Coil Target to ImageWatcher load callbacks, each event using its own callback and
 * context pair: onStart reports onLoadStarted to successCallback, onError reports onLoadFailed to
 * errorCallback, and onSuccess converts the image with startContext's resources and hands it to
 * startCallback.onResourceReady.
 */
package com.quavoro.community.util

import android.content.Context
import coil3.Image
import coil3.asDrawable
import coil3.target.Target
import com.github.ielse.imagewatcher.ImageWatcher

class ImageLoadTarget(
    private val successCallback: ImageWatcher.LoadCallback,
    private val successContext: Context,
    private val errorCallback: ImageWatcher.LoadCallback,
    private val errorContext: Context,
    private val startCallback: ImageWatcher.LoadCallback,
    private val startContext: Context,
) : Target {
    /**
     * onLoadFailed fires whether or not an error image is given. The converted drawable is
     * discarded.
     */
    override fun onError(image: Image?) {
        image?.let {
            it.asDrawable(errorContext.resources)
        }
        errorCallback.onLoadFailed()
    }

    override fun onStart(image: Image?) {
        image?.let {
            it.asDrawable(successContext.resources)
        }
        successCallback.onLoadStarted()
    }

    override fun onSuccess(image: Image) {
        // Only this event passes a drawable on; which listener receives it depends on what the
        // caller put in startCallback.
        startCallback.onResourceReady(image.asDrawable(startContext.resources))
    }

}
