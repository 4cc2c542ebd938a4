/*
 * Pairs MessageSPUtils.HotCompanyCache, used as the cleaner, with the APP cache type in a module
 * cache class marked with @CacheMan.
 */
package com.quavoro.cacheclean.impl

import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.anno.CacheMan
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan
import com.quavoro.message.utils.MessageSPUtils

@CacheMan
class HotCompanyCacheCacheMan: IModuleCacheMan {

    /**
     * No constructor is called; the same member is returned each time.
     */
    override fun cleaner(): ICleanable = MessageSPUtils.HotCompanyCache

    override val cacheTypes = listOf(CacheType.APP)
}
