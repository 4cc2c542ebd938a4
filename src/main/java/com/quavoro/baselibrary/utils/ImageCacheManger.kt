package com.quavoro.baselibrary.utils

import coil3.SingletonImageLoader
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.fileSize

/**
 * The disk cache of the app's image loader (the Coil singleton that BaseAppInitializer sets up).
 */
class ImageCacheManger : ICleanable {

    override fun clear() {
        SingletonImageLoader.get(KtUtilCode.application).diskCache?.clear()
    }

    override fun size(): Long {
        // The whole cache folder is measured, journal included.
        val dir = SingletonImageLoader.get(KtUtilCode.application).diskCache?.directory ?: return 0L
        return dir.toFile().fileSize()
    }
}
