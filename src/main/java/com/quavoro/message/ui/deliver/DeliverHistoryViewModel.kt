/*
 * Backs the delivery history screen with a fixed list of seven status tabs and an optional ad.
 * Each tab carries a count filled from the server. loadRedDot fetches per-status counts filtered
 * by the selected job type and writes them into the existing tab objects. Creation starts both the
 * count fetch and one ad fetch, which run independently in viewModelScope.
 */
package com.quavoro.message.ui.deliver

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.utils.getPreferences
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.getAppVersionName
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.message.api.adServers
import com.quavoro.message.api.msgApi

import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

class DeliverHistoryViewModel : BaseViewModel() {

    /**
     * count is mutable so that count refreshes can update the same TabInfo instances in place.
     */
    class TabInfo(val key: TabKey, val label: String) {
        var count: Int = 0
    }

    val ad = MutableLiveData<AdBean?>()
    val tabs = MutableLiveData<MutableList<TabInfo>>(
        mutableListOf(
            TabInfo(TabKey.DELIVERED, "已投递"),
            TabInfo(TabKey.CHECKED, "被查看"),
            TabInfo(TabKey.SCREENING, "初筛"),
            TabInfo(TabKey.WRITTEN, "笔试"),
            TabInfo(TabKey.NOTIFY, "面试"),
            TabInfo(TabKey.EMPLOYED, "录用"),
            TabInfo(TabKey.REJECT, "不合适")
        )
    )
    /**
     * This relies on tabs holding a list, which its initial value guarantees.
     */
    val tabCount get() = tabs.value!!.size

    val jobType = MutableLiveData("全部职位")

    init {
        loadRedDot()
        viewModelScope.launchCatch {
            // The request asks for up to 10 ads at one position, sent as a one-element JSON array
            // string.
            var positions: JSONArray? = null
            try {
                val position = JSONObject()
                position.put("ad_position", "P_15_11")
                position.put("max_num", "10")
                positions = JSONArray()
                positions.put(position)
            } catch (e: Exception) {
                // do nothing
            }
            // Each call sends a fresh random request id. It also sends the city, or "全国" when none
            // is set, an "android-" prefixed app version, and a uuid from preferences that
            // defaults to empty.
            val adRes = adServers.fetchMediaAds(
                UUID.randomUUID().toString(),
                positions.toString(),
                CityConfig.city.ifEmpty { "全国" },
                "app",
                "android-" + KtUtilCode.application.getAppVersionName(KtUtilCode.application.packageName),
                "Recommend",
                "Recommend",
                KtUtilCode.application.getPreferences("XINWEI").getString(
                    "uuid",
                    ""
                ),
                ""
            )
            // Only the first ad for that position is kept. A missing response, field or empty list
            // yields null.
            ad.value = adRes?.msg?.P_15_11?.getOrNull(0)
        }
    }

    fun loadRedDot() {
        // The job-type label maps to the internType code the API expects, so "校招职位" gives 2. Null
        // or unknown labels fall back to 0, the same as "全部职位".
        val jobTypeValue = when (jobType.value ?: "全部职位") {
            "全部职位" -> 0
            "实习职位" -> 1
            "校招职位" -> 2
            else -> 0
        }
        viewModelScope.launchCatch {
            val numResponse = msgApi.fetchUnreadNum(internType = jobTypeValue)
            // A response with no data returns early and leaves the tabs untouched. Otherwise the
            // same TabInfo objects are mutated and wrapped in a new list. Assigning that list
            // notifies observers.
            tabs.value = (numResponse.data ?: return@launchCatch).run {
                tabs.value?.map {
                    it.apply {
                        // The when covers every TabKey, so each tab gets exactly one count from
                        // the response.
                        count = when (key) {
                            TabKey.DELIVERED -> this@run.delivered
                            TabKey.CHECKED -> this@run.check
                            TabKey.SCREENING -> this@run.screening
                            TabKey.WRITTEN -> this@run.written
                            TabKey.NOTIFY -> this@run.interview
                            TabKey.EMPLOYED -> this@run.employed
                            TabKey.REJECT -> this@run.reject
                        }
                    }
                }?.toMutableList()
            }
        }
    }

}
