/*
 * Registers the Glide cache with the cache-clean module under the APP type. @Keep stops shrinking
 * from removing or renaming the class.
 */
package com.quavoro.baselibrary.glide

import androidx.annotation.Keep

import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@Keep
class GlideCacheMangerCacheMan : IModuleCacheMan {
    private val mTypes = listOf(CacheType.APP)
    override fun getTypes(): List<CacheType> = mTypes

    /**
     * Each call returns a new GlideCacheManger.
     */
    override fun getCleanableImpl(): ICleanable = GlideCacheManger()

}
