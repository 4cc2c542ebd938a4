/*
 * Registers the message database clearer with the cache cleaning framework under the USER_STUDENT
 * type, creating a new clearer on each request.
 */
package com.quavoro.message.utils

import androidx.annotation.Keep

import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@Keep
class MsgDBCacheClearerCacheMan : IModuleCacheMan {

    override fun getTypes(): List<CacheType> = listOf(CacheType.USER_STUDENT)

    override fun getCleanableImpl(): ICleanable = MsgDBCacheClearer()
}
