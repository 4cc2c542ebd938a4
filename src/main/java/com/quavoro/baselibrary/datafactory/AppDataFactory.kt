/*
 * Fetches city and app-config data from api into the Room database and exposes the stored config
 * as a flow. Each fetch runs via launchCatch on a scope the caller passes, and verifyData
 * refetches cities only when none are stored.
 */
package com.quavoro.baselibrary.datafactory

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import com.quavoro.baselibrary.api.api
import com.quavoro.baselibrary.db.AppDatabase
import com.quavoro.baselibrary.utils.RomUtils
import com.quavoro.ktutils.core.launchCatch
import kotlinx.coroutines.Dispatchers

object AppDataFactory {

    /**
     * A null msg skips the refresh and leaves the stored cities unchanged.
     */
    private suspend fun getCityAList() {
        api.fetchCityList().msg?.apply {
            AppDatabase.getInstance().cityDao().refresh(this)
        }
    }

    fun getAppConfigFlow() = AppDatabase.getInstance().appConfigV2Dao().getConfigFlow()

    fun requestAppConfigV2(coroutineScope: LifecycleCoroutineScope) {
        coroutineScope.launchCatch(Dispatchers.IO) {
            val rom = RomUtils.getRomInfo().name
            // The ROM name goes into the request, and a null data skips the insert, so the config
            // flow keeps its last stored value.
            api.fetchAppConfig(rom).data?.apply {
                AppDatabase.getInstance().appConfigV2Dao().insert(this)
            }
        }
    }

    // 程序初始化时处理的数据
    fun initData(coroutineScope: LifecycleCoroutineScope) {

        // 拉取城市列表
        coroutineScope.launchCatch {
            getCityAList()
        }
    }

    /**
     * 核验数据，如果城市数据没有会重新请求
     */
    fun verifyData(coroutineScope: CoroutineScope) {
        coroutineScope.launchCatch(Dispatchers.IO) {

            // 缺数据
            AppDatabase.getInstance().cityDao().getAll()?.let {
                if (it.isNullOrEmpty()) {
                    getCityAList()
                }
            } ?: run {
                getCityAList()
            }
        }
    }
}
