/*
 * Marked @CacheMan, this class declares only the USER_STUDENT cache type, and createCleanable
 * returns SPUtils.ReviewCache without constructing anything.
 */
package com.quavoro.cacheclean.impl

import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.anno.CacheMan
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@CacheMan
class QaReviewCacheCacheMan : IModuleCacheMan {
    override val supportedTypes: List<CacheType> = listOf(CacheType.USER_STUDENT)

    override fun createCleanable(): ICleanable {
        return com.quavoro.question.utils.SPUtils.ReviewCache
    }
}
