/*
 * Holds the intern list state and loads the tab groups and banner ads. The fragment writes city,
 * areas, filterData and selectedIndex through its action handler. buildQueryParams turns these
 * into the query for each new paging source, so changes take effect only when a source is created.
 * Titles and banner results are exposed as LiveData. Failures are shown as toasts, and banner
 * failures are also posted as an Error state.
 */
package com.quavoro.job.ui.home.intern

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.utils.getPreferences
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.InternGroupResponse
import com.quavoro.job.ui.home.intern.paging.InternPagingSource
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.getSelfVersionName
import com.quavoro.ktutils.core.launchCatchLazy
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext

open class InternViewModel : BaseViewModel() {

    val titlesLiveData = MutableLiveData<List<InternGroupResponse.InternGroup>?>()
    val bannerLiveData = MutableLiveData<RequestState<List<AdResponse.AdBean>>>()

    var filterData: Map<String, InternFilter.FilterData>? = null
    var selectedIndex = 0

    /**
     * An empty configured city falls back to 全国, which the dismiss action treats as no city
     * chosen.
     */
    var city = CityConfig.city.ifEmpty { "全国" }
    var areas = CityConfig.areaSet

    /**
     * Each selected attribute becomes its own key with its values joined by a bar, and a later
     * filter with the same key overwrites an earlier one. For example, city X, areas a and b, and
     * attribute type with values 1 and 2 give city=X, area=a|b and type=1|2.
     */
    fun buildQueryParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["city"] = city
        if (areas.isNotEmpty()) {
            map["area"] = areas.joinToString("|")
        }
        filterData?.let { filters ->
            filters.values.forEach { filterData ->
                filterData.selectFilter.forEach { (attr, selected) ->
                    map[attr] = selected.joinToString("|")
                }
            }
        }
        return map
    }

    /** 拉取顶部 Tab 数据 */
    fun getTitles() {
        // The job is created lazily, so the error handler is attached before start runs the body.
        val launcher = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // Uses value rather than postValue, which relies on viewModelScope running on the main
            // dispatcher.
            titlesLiveData.value = jobApi.getInternGroups().msg
        }
        launcher.onError.add { e ->
            showErrorToast(e)
        }
        launcher.start()
    }

    /** 实习列表：第一页插入广告 */
    fun createPagingSource() = InternPagingSource(buildQueryParams())

    /** 拉取 banner 数据 */
    open fun loadBanner() {
        val launcher = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val requestId = UUID.randomUUID().toString()
            // If serialization fails, the error is logged and an empty positions string is sent
            // instead of aborting the request.
            val adPositions = try {
                JsonExt.moshi
                    .adapter<List<Map<String, String>>>(com.squareup.moshi.Types.newParameterizedType(List::class.java, Map::class.java))
                    .toJson(listOf(mapOf("ad_position" to "P_50_2", "max_num" to "10")))
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            val response = jobApi.getAdMedia(
                requestId,
                adPositions.orEmpty(),
                city,
                "app",
                "android-${application.getSelfVersionName()}",
                "",
                "SplashActivity",
                application.getPreferences("XINWEI").getString("uuid", "").orEmpty(),
                "",
            )
            // A missing msg or slot gives an empty list, which the fragment turns into a hidden
            // banner.
            val list = response.msg?.p_50_2.orEmpty()
            bannerLiveData.postValue(RequestState.Success(list))
        }
        // The Error state hides the banner, and a toast is shown as well.
        launcher.onError.add { e ->
            bannerLiveData.postValue(RequestState.Error(e))
            showErrorToast(e)
        }
        launcher.start()
    }
}
