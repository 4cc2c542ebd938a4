/*
 * Adapts a Coil load target to ImageWatcher's legacy load callbacks by forwarding start, error and
 * success events to three separately supplied callbacks.
 */
package com.quavoro.activity.community.category

import android.graphics.drawable.Drawable

import coil.target.Target

import com.github.ielse.imagewatcher.ImageWatcher

/**
 * The same callback object may be passed more than once, and each event goes only to its own
 * callback.
 */
class ImageWatcherTarget(
    private val startWatcher: ImageWatcher.LegacyLoadCallback,
    private val errorWatcher: ImageWatcher.LegacyLoadCallback,
    private val successWatcher: ImageWatcher.LegacyLoadCallback,
) : Target {
    override fun onSuccess(result: Drawable) {
        successWatcher.onResourceReady(result)
    }

    override fun onStart(drawable: Drawable?) {
        startWatcher.onLoadStarted(drawable)
    }

    override fun onError(drawable: Drawable?) {
        errorWatcher.onLoadFailed(drawable)
    }
}
