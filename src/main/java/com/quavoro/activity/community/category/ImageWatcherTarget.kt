package com.quavoro.activity.community.category

import android.graphics.drawable.Drawable

import coil.target.Target

import com.github.ielse.imagewatcher.ImageWatcher

/**
 * Each Coil callback goes to its own watcher, so start, error and success are handled separately.
 */
class ImageWatcherTarget(
    private val startWatcher: ImageWatcher.OooOo00_2,
    private val errorWatcher: ImageWatcher.OooOo00_2,
    private val successWatcher: ImageWatcher.OooOo00_2,
) : Target {
    override fun onSuccess(result: Drawable) {
        successWatcher.OooO0O0(result)
    }

    override fun onStart(drawable: Drawable?) {
        startWatcher.OooO00o(drawable)
    }

    override fun onError(drawable: Drawable?) {
        errorWatcher.OooO0OO(drawable)
    }
}
