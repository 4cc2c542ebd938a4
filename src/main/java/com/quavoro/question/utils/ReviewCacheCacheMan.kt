/*
 * Describes a cache to the cache-cleaning framework: getTypes reports the single USER_STUDENT type
 * and getCleanableImpl hands back SPUtils.ReviewCache as the object to clean.
 */
package com.quavoro.question.utils

import androidx.annotation.Keep
import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@Keep
class ReviewCacheCacheMan: IModuleCacheMan {
    private val mTypes = listOf(CacheType.USER_STUDENT)

    override fun getTypes(): List<CacheType> {
        return mTypes
    }

    override fun getCleanableImpl(): ICleanable {
        return SPUtils.ReviewCache
    }

}
