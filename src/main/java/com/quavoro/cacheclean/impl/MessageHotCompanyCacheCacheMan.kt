/*
 * Marked @CacheMan, this class declares only the APP cache type, and createCleanable returns
 * MessageSPUtils.HotCompanyCache without constructing anything.
 */
package com.quavoro.cacheclean.impl

import com.quavoro.cacheclean.anno.CacheMan
import com.quavoro.cacheclean.base.IModuleCacheMan

@CacheMan
class MessageHotCompanyCacheCacheMan : IModuleCacheMan {
    override val supportedTypes: List<com.quavoro.cacheclean.CacheType> =
        listOf(com.quavoro.cacheclean.CacheType.APP)

    override fun createCleanable(): com.quavoro.cacheclean.base.ICleanable {
        return com.quavoro.message.utils.MessageSPUtils.HotCompanyCache
    }
}
