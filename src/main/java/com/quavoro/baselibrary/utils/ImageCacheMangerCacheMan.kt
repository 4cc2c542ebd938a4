/*
 * Registers the image cache with cache cleaning under the APP type only. Each getCleanableImpl
 * call returns a new ImageCacheManger.
 */
package com.quavoro.baselibrary.utils

import androidx.annotation.Keep

import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@Keep
class ImageCacheMangerCacheMan : IModuleCacheMan {
    private val mTypes = listOf(CacheType.APP)
    override fun getTypes(): List<CacheType> = mTypes

    override fun getCleanableImpl(): ICleanable = ImageCacheManger()

}
