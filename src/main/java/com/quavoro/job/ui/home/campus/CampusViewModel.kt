/*
 * Drives the campus tab by fetching city, industry, header, banner and calendar data into
 * LiveData, each request in its own coroutine on viewModelScope. Header and banner results are
 * wrapped in RequestState, so observers see either the data or the error, and a failure also shows
 * a toast. The city fields read at call time feed both the banner request and the paging source
 * for the campus list, so the screen must update them before calling getBannerAd or
 * createPagingSource.
 */
package com.quavoro.job.ui.home.campus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.utils.getPreferences
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.CampusHeaderModel
import com.quavoro.job.model.CampusRecruitmentCity
import com.quavoro.job.model.CityItem
import com.quavoro.job.ui.home.campus.paging.CampusPagingSource
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.ktutils.core.getSelfVersionName
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy

import java.util.ArrayList
import java.util.UUID

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 校园 TAB 的 VM
 */
class CampusViewModel : AbsFilterViewModel() {
    val campusHeaderLiveData =
        MutableLiveData<RequestState<CampusHeaderModel?>>()
    val bannerLiveData =
        MutableLiveData<RequestState<List<AdResponse.AdBean>>>()
    var params: MutableMap<String, Any?>? = null

    val campusStateFlow =
        MutableStateFlow<List<Any>>(ArrayList())
    val calendarTodayLiveData = MutableLiveData<Any?>()
    var rvPlayHelper: RvPlayHelper? = null
    private var dataLoaded: Boolean = false
    /**
     * Used as the banner request's city; unlike cityName, it falls back to "全国" when the
     * configured city is empty.
     */
    var currentCity: String = CityConfig.city.ifEmpty { "全国" }
    var cityName = CityConfig.city
    /**
     * Joined with "|" into the "area" parameter in createPagingSource.
     */
    var citySet = CityConfig.areaSet

    init {
        loadInitialData()
    }

    fun loadInitialData() {
        // Returns early when the pending router info is a non-tab route or a load already ran.
        // dataLoaded is set once the requests are launched, not once they finish, so a later call
        // won't retry requests that failed.
        if (InMemoryConfig.tempRouterInfo?.isNonTabRoute() == true || dataLoaded) {
            return
        }
        viewModelScope.launchCatch {
            // Each category becomes a city group whose "全国" entry starts selected; a null msg
            // posts an empty list.
            cityLiveData.value = jobApi.getCampusCities().msg?.map { response ->
                CampusRecruitmentCity(response.category, response.detail.map { name ->
                    CityItem(name, name == "全国")
                })
            }.orEmpty()
        }
        viewModelScope.launchCatch {
            // Only the industry in category "不限" starts selected; a null msg is posted as null.
            industryLiveData.value =
                jobApi.getCampusIndustries().msg?.also { list ->
                    list.forEach { industry ->
                        industry.isSelected = industry.category == "不限"
                    }
                }
        }
        loadCampusAndBanner()
        viewModelScope.launchCatch {
            calendarTodayLiveData.value = jobApi.getCalendarToday().data
        }
        dataLoaded = true
    }

    fun loadCampusAndBanner() {
        // Empties the campus list before the header and banner reload.
        campusStateFlow.value = emptyList()
        // Created lazily so the error handler is attached before the job is started below.
        val headerJob = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            campusHeaderLiveData.value = RequestState.Success(jobApi.getCampusHeader().data)
        }
        headerJob.onError.add { e ->
            campusHeaderLiveData.value = RequestState.Error(e)
            showErrorToast(e)
        }
        headerJob.start()
        getBannerAd()
    }

    /**
     * The P_50_4 banner ads; the campus tab asks again when the city changes.
     */
    fun getBannerAd() {
        val bannerJob = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val requestList = listOf(
                mapOf(
                    "ad_position" to "P_50_4",
                    "max_num" to "10"
                )
            )
            // Serialization failures fall back to an empty string
            val requestJson = try {
                JsonExt.moshi.adapter<List<Map<String, String>>>(
                    object : TypeToken<List<Map<String, String>>>() {}.resolvedType
                ).toJson(requestList)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            } ?: ""
            // Each call sends a new random UUID, currentCity as the city, and the "uuid" value
            // stored in the "XINWEI" preferences (an empty string if it is missing).
            val adList = jobApi.getAdMedia(
                UUID.randomUUID().toString(),
                requestJson,
                currentCity,
                "app",
                "android-${application.getSelfVersionName()}",
                "Recommend",
                "Recommend",
                application.getPreferences("XINWEI").getString("uuid", "") ?: "",
                "",
            ).msg
            // A missing msg or a missing p_50_4 list is posted as an empty success, not as an
            // error.
            bannerLiveData.value = RequestState.Success(adList?.p_50_4 ?: emptyList())
        }
        bannerJob.onError.add { e ->
            bannerLiveData.value = RequestState.Error(e)
            showErrorToast(e)
        }
        bannerJob.start()
    }

    /**
     * The campus list's pages for the chosen city, its areas and the intern filter's choices (each
     * attribute's values joined by "|").
     */
    fun createPagingSource(): CampusPagingSource {
        val map = HashMap<String, String>()
        // Example: cityName "" with citySet {A, B} and an intern filter attribute "type" with [x,
        // y] gives city=全国, area=A|B and type=x|y.
        map["city"] = cityName.ifEmpty { "全国" }
        if (citySet.isNotEmpty()) {
            map["area"] = citySet.joinToString("|")
        }
        // Filter attributes are written after city and area, so a key that repeats, across filters
        // or with "city"/"area", keeps only the last value written.
        InternFilter.filterLiveData.value?.values?.forEach { filterData ->
            filterData.selectFilter.forEach { (attr, selected) ->
                map[attr] = selected.joinToString("|")
            }
        }
        return CampusPagingSource(map)
    }
}
