/*
 * Supplies the fixed list of module cache managers that SxsCacheMan loads by reflection. The order
 * of this list is the order in which the managers are cleared or sized.
 */
package com.quavoro.cacheclean

import androidx.annotation.Keep
import com.quavoro.baselibrary.h5.H5ResourceClearCacheMan
import com.quavoro.baselibrary.utils.ImageCacheMangerCacheMan
import com.quavoro.cacheclean.base.IModuleCacheMan
import com.quavoro.community.ui.letterdetail.fragment.db.TreeHoleDbClearCacheMan
import com.quavoro.job.ui.common.AdInsertHelperCacheMan
import com.quavoro.message.utils.HotCompanyCacheCacheMan
import com.quavoro.message.utils.MsgDBCacheClearerCacheMan
import com.quavoro.question.utils.QuestionPublishCacheCacheMan
import com.quavoro.question.utils.ReviewCacheCacheMan

@Keep
class ModuleFetcher {
    @Keep
    fun fetchModuleCacheMan(): List<IModuleCacheMan> {
        // A new ArrayList is built on each call, and SxsCacheMan casts the result to ArrayList.
        return ArrayList<IModuleCacheMan>().also {
            it.add(H5ResourceClearCacheMan())
            it.add(ImageCacheMangerCacheMan())
            it.add(TreeHoleDbClearCacheMan())
            it.add(AdInsertHelperCacheMan())
            it.add(HotCompanyCacheCacheMan())
            it.add(MsgDBCacheClearerCacheMan())
            it.add(QuestionPublishCacheCacheMan())
            it.add(ReviewCacheCacheMan())
        }
    }
}
