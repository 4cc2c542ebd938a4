package com.quavoro.baselibrary.glide

import com.bumptech.glide.Glide
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.fileSize

import java.io.File

class GlideCacheManger(): ICleanable {

    override fun clear() {
        // Glide requires clearDiskCache to be called off the main thread.
        Glide.get(appContext).clearDiskCache()
    }

    override fun size(): Long {
        // Only this directory is measured.
        val cachePath = "${appContext.cacheDir}/sxs_glide_cache"
        val size = fileSize(File(cachePath))
        // Negative results are reported as 0.
        return if (size < 0) 0 else size
    }

}
