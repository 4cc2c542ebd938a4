/*
 * Pairs SPUtils.ReviewCache, used as the cleaner, with the USER_STUDENT cache type in a module
 * cache class marked with @CacheMan.
 */
package com.quavoro.cacheclean.impl

import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.anno.CacheMan
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan
import com.quavoro.question.utils.SPUtils

@CacheMan
class ReviewCacheCacheMan: IModuleCacheMan {

    /**
     * No constructor is called; the same member is returned each time.
     */
    override fun cleaner(): ICleanable = SPUtils.ReviewCache

    override val cacheTypes = listOf(CacheType.USER_STUDENT)
}
