/*
 * Registers the hot company preferences with the cache cleaning framework under the APP type,
 * handing it the single shared HotCompanyCache object to clear.
 */
package com.quavoro.message.utils

import androidx.annotation.Keep

import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.base.ICleanable
import com.quavoro.cacheclean.base.IModuleCacheMan

@Keep
class HotCompanyCacheCacheMan : IModuleCacheMan {

    override fun getTypes(): List<CacheType> = listOf(CacheType.APP)

    override fun getCleanableImpl(): ICleanable = MessageSPUtils.HotCompanyCache
}
