/*
 * Pairs a GlideCacheManger cleaner with the APP cache type in a module cache class marked with
 * @CacheMan.
 */
package com.quavoro.cacheclean.impl

import com.quavoro.baselibrary.glide.GlideCacheManger
import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.anno.CacheMan
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@CacheMan
class GlideCacheMangerCacheMan: IModuleCacheMan {

    /**
     * Each call builds a new instance.
     */
    override fun cleaner(): ICleanable = GlideCacheManger()

    override val cacheTypes = listOf(CacheType.APP)
}
