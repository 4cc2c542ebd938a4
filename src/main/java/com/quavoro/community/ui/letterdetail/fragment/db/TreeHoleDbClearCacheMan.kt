/*
 * Registers the tree-hole database with the cache-cleaning module. It reports only the
 * USER_STUDENT cache type and returns a new TreeHoleDbClear on each request.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.annotation.Keep
import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@Keep
class TreeHoleDbClearCacheMan : IModuleCacheMan {
    private val mTypes: MutableList<CacheType> = mutableListOf(CacheType.USER_STUDENT)

    override fun getCleanableImpl(): ICleanable = TreeHoleDbClear()

    override fun getTypes(): List<CacheType> = mTypes
}
