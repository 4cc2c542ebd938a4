/*
 * Holds home screen state as LiveData. Creating the view model fetches the user's career objective
 * at once, saves its nature in the user_config preferences and then publishes the response.
 * getTabAd must be called separately, and it loads the tab list, a title list and one ad in a
 * single request. Tabs start as four built-in defaults before any request completes.
 */
package com.quavoro.job.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.CareerObjectiveResponse
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.getAppVersionName
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.baselibrary.utils.getPreferences
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class HomeViewModel : BaseViewModel() {

    val careerObjective = MutableLiveData<CareerObjectiveResponse>()
    val tabs = MutableLiveData<List<AdBean>>(defaultTabs())
    val tabTitles = MutableLiveData<List<Pair<String, String>>>()
    /**
     * Set only when getTabAd fails, so observers learn that no new tab data arrived.
     */
    val tabAdRefresh = MutableLiveData<Unit>()
    val tabAd = MutableLiveData<AdBean>()

    init {
        viewModelScope.launchCatch(onError = { throwable ->
            showErrorToast(throwable)
        }) {
                jobApi.getCareerObjective().msg.also {
                    // The preference is written before the LiveData is set; a null nature removes
                    // KEY_NATURE, since SharedPreferences treats a null string as remove.
                    KtUtilCode.getApplication().getPreferences("user_config").edit()
                        .putString("KEY_NATURE", it?.nature).apply()
                    careerObjective.value = it
                }
            }
    }

    fun getTabAd() {
        viewModelScope.launchCatch(onError = {
            tabAdRefresh.value = Unit
        }) {
                // Builds one JSON array string for three ad positions, requesting at most 10, 10
                // and 1 ads in that order.
                val adArray: String = try {
                    val jo1 = JSONObject().apply {
                        put("ad_position", "P_50_6")
                        put("max_num", "10")
                    }
                    val jo2 = JSONObject().apply {
                        put("ad_position", "P_40_17")
                        put("max_num", "10")
                    }
                    val jo3 = JSONObject().apply {
                        put("ad_position", "P_60_1")
                        put("max_num", "1")
                    }
                    JSONArray().apply {
                        put(jo1)
                        put(jo2)
                        put(jo3)
                    }
                } catch (e: Exception) {
                    null
                }.toString()
                // An empty city is sent as 全国, and the client version is sent as android- plus the
                // installed version name.
                jobApi.getHomeTabAd(
                    UUID.randomUUID().toString(),
                    adArray,
                    CityConfig.city.ifEmpty { "全国" },
                    "app",
                    KtUtilCode.getApplication().let { "android-${it.getAppVersionName(it.packageName)}" },
                    "",
                    "SplashActivity",
                    "",
                    ""
                ).apply {
                    // A missing or empty p50Ads list puts the defaults back, so tabs never holds
                    // an empty list after a successful reply.
                    tabs.value = if (data?.p50Ads?.isNotEmpty() == true) {
                        data?.p50Ads
                    } else {
                        defaultTabs()
                    }
                    // Pairs each p40Ads title with its campaignUuid; if data or p40Ads is null,
                    // tabTitles receives null.
                    val titles = data?.p40Ads?.map {
                        Pair(it.title, it.campaignUuid)
                    }
                    // Keeps only the first p60Ads entry, and gives null when that list is missing
                    // or empty.
                    tabAd.value = data?.p60Ads?.getOrNull(0)
                    tabTitles.value = titles
                }
            }
    }


    companion object {

        /**
         * Returns a fresh list on each call, so the initial tabs value and later fallbacks do not
         * share one instance; each entry reuses its campaignUuid as its type.
         */
        fun defaultTabs(): ArrayList<AdBean> {
            return arrayListOf(
                AdBean(title = "推荐", campaignUuid = "go_recommend", type = "go_recommend"),
                AdBean(title = "实习", campaignUuid = "go_internship", type = "go_internship"),
                AdBean(title = "校招", campaignUuid = "go_school_recruit", type = "go_school_recruit"),
                AdBean(title = "留学生", campaignUuid = "go_international", type = "go_international"),
            )
        }
    }

    /**
     * 首页页面名称注解
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class IndexPageName {
        companion object {
        }
    }
}
