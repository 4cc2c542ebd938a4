package com.quavoro.cacheclean.base

import com.quavoro.cacheclean.CacheType

interface IModuleCacheMan {
    fun getTypes(): List<CacheType>

    fun getCleanableImpl(): ICleanable

    /**
     * True when the module holds any of the given types; SxsCacheMan clears or sizes a module only
     * when this returns true.
     */
    fun contains(vararg types: CacheType): Boolean = types.any { getTypes().contains(it) }
}
