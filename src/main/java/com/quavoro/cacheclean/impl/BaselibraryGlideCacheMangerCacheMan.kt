package com.quavoro.cacheclean.impl

import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.anno.CacheMan
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@CacheMan
class BaselibraryGlideCacheMangerCacheMan : IModuleCacheMan {
    /**
     * Listed only under APP; each getCleanableImpl call builds a new GlideCacheManger.
     */
    override fun getTypes(): List<CacheType> = listOf(CacheType.APP)

    override fun getCleanableImpl(): ICleanable {
        return com.quavoro.baselibrary.glide.GlideCacheManger()
    }
}
