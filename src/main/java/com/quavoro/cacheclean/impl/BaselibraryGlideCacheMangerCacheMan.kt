package com.quavoro.cacheclean.impl

import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.anno.CacheMan
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@CacheMan
class BaselibraryGlideCacheMangerCacheMan : IModuleCacheMan {
    /**
     * Listed only under APP; each createCleanable call builds a new GlideCacheManger.
     */
    override val supportedTypes: List<CacheType> = listOf(CacheType.APP)

    override fun createCleanable(): ICleanable {
        return com.quavoro.baselibrary.glide.GlideCacheManger()
    }
}
