/*
 * Marked @CacheMan, this class declares only the USER_STUDENT cache type and returns a newly built
 * MsgDBCacheClearer from each createCleanable call.
 */
package com.quavoro.cacheclean.impl

import com.quavoro.cacheclean.anno.CacheMan
import com.quavoro.cacheclean.base.IModuleCacheMan

@CacheMan
class MessageMsgDBCacheClearerCacheMan : IModuleCacheMan {
    override val supportedTypes: List<com.quavoro.cacheclean.CacheType> =
        listOf(com.quavoro.cacheclean.CacheType.USER_STUDENT)

    override fun createCleanable(): com.quavoro.cacheclean.base.ICleanable {
        return com.quavoro.message.utils.MsgDBCacheClearer()
    }
}
