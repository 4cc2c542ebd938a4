/*
 * Registers the H5 resource cache with the cache cleaner under the APP type only. Both contains
 * overloads delegate to CacheUtils.containsAnyType, and each getCleanableImpl call returns a new
 * H5ResourceClear.
 */
package com.quavoro.baselibrary.h5

import androidx.annotation.Keep
import cacheclean.util.CacheUtils
import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@Keep
class H5ResourceClearCacheMan : IModuleCacheMan {
    private val mTypes: List<CacheType> = listOf(CacheType.APP)

    override fun getTypes(): List<CacheType> = mTypes

    override fun contains(vararg types: CacheType): Boolean {
        return CacheUtils.containsAnyType(this, *types)
    }

    fun contains(types: List<CacheType>): Boolean {
        return CacheUtils.containsAnyType(this, types)
    }

    override fun getCleanableImpl(): ICleanable {
        return H5ResourceClear()
    }
}
