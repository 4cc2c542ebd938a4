/*
 * Holds the home screen state as LiveData. On creation it fetches the career objective, stores its
 * careerTarget in UserConfig and publishes the response. Callers trigger loadTabAd themselves; it
 * requests tabs and ads with a fixed three-position ad config and the selected city, then splits
 * the reply into the tab list, one top ad and pairs for the middle ads. Tabs start as the local
 * four-entry default list and fall back to it when the server returns none. A failed tab and ad
 * request changes no data LiveData and only emits Unit on the refresh LiveData.
 */
package com.quavoro.activity.tabone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.activity.mine.careerobjective.CareerObjectiveResponse
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.baselibrary_export.AdBean
import com.quavoro.ktutils.core.launchSafely
import com.quavoro.model.http.api.newApi
import com.quavoro.student.user.utils.UserConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * 首页 ViewModel
 * 创建时请求个人求职目标，并持有首页标签列表
 */
class TabOneViewModel : BaseViewModel() {

    /**
     * Only loadCareerObjective sets this, but getCareerObjective returns this mutable instance
     * itself, so holders of that reference can also write to it.
     */
    private val careerObjectiveLiveData = MutableLiveData<CareerObjectiveResponse?>()

    /** 标签列表，初始为默认数据 */
    private val tabsLiveData = MutableLiveData<List<AdBean?>?>(buildDefaultTabs())

    /**
     * Each pair is a middle ad's title and image URL, in the order the server sent them. The value
     * is null when the response has no midAds.
     */
    private val adPairsLiveData = MutableLiveData<List<Pair<String?, Any?>?>?>()

    /** 广告请求失败时发出的通知 */
    private val tabAdRefreshLiveData = MutableLiveData<Unit>()

    /** 顶部图片广告 */
    private val topAdLiveData = MutableLiveData<AdBean?>()

    /**
     * 获取当前标签列表，无数据时返回默认列表
     */
    fun getTabs(): List<AdBean?> = tabsLiveData.value ?: buildDefaultTabs()

    /**
     * 标签列表 LiveData
     */
    fun getTabsLiveData(): LiveData<List<AdBean?>?> = tabsLiveData

    /**
     * 创建时加载个人求职目标
     */
    init {
        // Runs once per ViewModel instance, so the career objective is requested again only when a
        // new ViewModel is created.
        loadCareerObjective()
    }

    /**
     * 求职目标数据 LiveData
     */
    fun getCareerObjective(): MutableLiveData<CareerObjectiveResponse?> = careerObjectiveLiveData

    /**
     * 获取顶部图片广告
     */
    fun getTopAd(): LiveData<AdBean?> = topAdLiveData

    /**
     * 获取中部广告列表
     */
    fun getAdPairs(): LiveData<List<Pair<String?, Any?>?>?> = adPairsLiveData

    /**
     * 广告请求失败时的通知
     */
    fun getTabAdRefresh(): LiveData<Unit> = tabAdRefreshLiveData

    /**
     * 请求求职目标，成功时保存求职意向并更新 LiveData；失败时交由基类处理
     */
    private fun loadCareerObjective() {
        // UserConfig is written before the LiveData is set, so observers that react to the
        // response can already read the stored careerTarget. A null data field passes null to
        // setCareerTarget and publishes null.
        viewModelScope.launchSafely(
            onError = { handleError(it) },
            onSuccess = {
                val response = newApi().fetchCareerObjective().data
                val careerTarget = response?.careerTarget
                UserConfig.getInstance().setCareerTarget(careerTarget)
                careerObjectiveLiveData.value = response
            }
        )
    }

    /**
     * 构建默认标签列表
     */
    private fun buildDefaultTabs(): ArrayList<AdBean?> {
        // Builds a new list on each call, so getTabs and the fallback in loadTabAd each get their
        // own list object rather than a shared one.
        val adList = arrayListOf<AdBean?>()
        adList.add(AdBean(name = "推荐",url = "go_recommend"))
        adList.add(AdBean(name = "实习",url = "go_internship"))
        adList.add(AdBean(name = "校招",url = "go_school_recruit"))
        adList.add(AdBean(name = "留学生",url = "go_international"))
        return adList
    }

    /**
     * 请求首页标签及广告，成功后写入各 LiveData
     */
    fun loadTabAd() {
        // On failure only the refresh notification fires, and the tabs, top ad and middle ads keep
        // their previous values.
        viewModelScope.launchSafely(
            onError = {
                tabAdRefreshLiveData.value = Unit
            },
            onSuccess = {
                // 构建 ad_list JSON 参数，固定三条广告请求配置
                val adListJson: JSONArray? = try {
                    // The max_num values are put as strings, so they serialize quoted, for example
                    // "10" rather than 10.
                    val item1 = JSONObject().apply {
                        put("ad_position", "P_50_6")
                        put("max_num", "10")
                    }
                    val item2 = JSONObject().apply {
                        put("ad_position", "P_40_17")
                        put("max_num", "10")
                    }
                    val item3 = JSONObject().apply {
                        put("ad_position", "P_60_1")
                        put("max_num", "1")
                    }
                    JSONArray().apply {
                        put(item1)
                        put(item2)
                        put(item3)
                    }
                } catch (e: Exception) {
                    null
                }
                val response = newApi().getHomeTabs(
                    adListJson = adListJson.toString(),
                    // 未选择城市时使用“全国”
                    city = CityConfig.getSelectCityName().ifEmpty { "全国" },
                    token = "",
                    topAct = "SplashActivity"
                )

                // 接口返回的标签为空时使用本地默认列表
                tabsLiveData.value =
                    if (response.data?.bottomAds.isNullOrEmpty()) buildDefaultTabs() else response.data?.bottomAds

                // 顶部图片广告
                topAdLiveData.value =
                    response.data?.topAds?.getOrNull(0)
                //中间部分
                adPairsLiveData.value = response.data?.midAds?.map {
                    // Only the title and image URL of each middle ad are kept; for example, an
                    // item with title A and imageUrl u becomes the pair (A, u).
                    it.title to it.imageUrl
                }
            }
        )
    }
}
