/*
 * Marked @CacheMan, this class declares only the APP cache type and returns a newly built
 * H5ResourceClear from each createCleanable call.
 */
package com.quavoro.cacheclean.impl

import com.quavoro.cacheclean.anno.CacheMan
import com.quavoro.cacheclean.base.IModuleCacheMan

@CacheMan
class BaselibraryH5ResourceClearCacheMan : IModuleCacheMan {
    override val supportedTypes: List<com.quavoro.cacheclean.CacheType> =
        listOf(com.quavoro.cacheclean.CacheType.APP)

    override fun createCleanable(): com.quavoro.cacheclean.base.ICleanable {
        return com.quavoro.baselibrary.h5.H5ResourceClear()
    }
}
