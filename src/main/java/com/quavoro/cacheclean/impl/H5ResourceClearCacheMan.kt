/*
 * Pairs an H5ResourceClear cleaner with the APP cache type in a module cache class marked with
 * @CacheMan.
 */
package com.quavoro.cacheclean.impl

import com.quavoro.baselibrary.h5.H5ResourceClear
import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.anno.CacheMan
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@CacheMan
class H5ResourceClearCacheMan: IModuleCacheMan {

    /**
     * Each call builds a new instance.
     */
    override fun cleaner(): ICleanable = H5ResourceClear()

    override val cacheTypes = listOf(CacheType.APP)
}
