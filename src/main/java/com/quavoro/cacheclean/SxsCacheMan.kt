/*
 * Clears or measures cached data across modules, chosen by cache type. Both methods load
 * ModuleFetcher by name through reflection and build its list of module cache managers. They then
 * act on each manager whose contains matches any of the given types.
 */
package com.quavoro.cacheclean

import com.quavoro.cacheclean.base.IModuleCacheMan

object SxsCacheMan {

    /**
     * With no types nothing matches, because contains uses any over the given types. An exception
     * stops the loop and is only printed, so later modules are left untouched.
     */
    fun clearCache(vararg types: CacheType) {
        try {
            val f = Class.forName("com.quavoro.cacheclean.ModuleFetcher").constructors[0]
            val any = f.newInstance()
            val loadMethod = f.declaringClass.getMethod("fetchModuleCacheMan")
            (loadMethod.invoke(any) as ArrayList<*>).mapNotNull {
                it as? IModuleCacheMan ?: return@mapNotNull null
            }.forEach {
                if (it.contains(*types)) {
                    it.getCleanableImpl().clear()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the sum reached before any exception, so a failure part way through gives a partial
     * total.
     */
    fun getCacheSize(vararg types: CacheType): Long {
        var sum = 0L
        try {
            val f = Class.forName("com.quavoro.cacheclean.ModuleFetcher").constructors[0]
            val any = f.newInstance()
            val loadMethod = f.declaringClass.getMethod("fetchModuleCacheMan")
            (loadMethod.invoke(any) as ArrayList<*>).mapNotNull {
                it as? IModuleCacheMan ?: return@mapNotNull null
            }.forEach {
                if (it.contains(*types)) {
                    sum += it.getCleanableImpl().size()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sum
    }

}
