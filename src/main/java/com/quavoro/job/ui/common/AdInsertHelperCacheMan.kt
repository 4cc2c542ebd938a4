/*
 * Plugs AdInsertHelper into cache cleaning: getCleanableImpl returns the helper object, and
 * getTypes lists only the USER_STUDENT cache type.
 */
package com.quavoro.job.ui.common

import androidx.annotation.Keep
import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@Keep
class AdInsertHelperCacheMan : IModuleCacheMan {
    override fun getCleanableImpl(): ICleanable {
        return AdInsertHelper
    }

    private val mTypes: List<CacheType> = listOf(CacheType.USER_STUDENT)

    override fun getTypes(): List<CacheType> {
        return mTypes
    }
}
