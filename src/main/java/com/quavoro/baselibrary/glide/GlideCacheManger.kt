/*
 * Cleanable entry for the app's Glide disk cache. clear empties the cache through Glide, and size
 * measures a directory under the app cache dir.
 */
package com.quavoro.baselibrary.glide

import com.bumptech.glide.Glide
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.fileSize

import java.io.File

class GlideCacheManger(): ICleanable {

    override fun clear() {
        // Glide requires clearDiskCache to run off the main thread, so clear must be called on a
        // background thread.
        Glide.get(application).clearDiskCache()
    }

    override fun size(): Long {
        val cachePath = "${application.cacheDir}/sxs_glide_cache"
        val size = File(cachePath).fileSize()
        // A negative result from fileSize is reported as 0.
        return if (size < 0) 0 else size
    }

}
