/*
 * Backs a campus recruitment screen: on construction it loads filter options (cities, industries),
 * the campus header, a banner ad and today's calendar once, exposing each through LiveData or
 * StateFlow. Header and banner requests report through RequestState, posting Error and passing the
 * exception to the inherited handleError on failure. resetAndLoad clears the locally added interns
 * and repeats only the header and banner requests. The paged intern list reads cityCode,
 * selectedAreas and filters each time a new paging source is created, so these must be set before
 * the list is refreshed.
 */
package com.quavoro.job.ui.campus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.utils.sp
import com.quavoro.bean.AdResponse
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.CampusCityListResponse
import com.quavoro.job.model.CampusHeaderModel
import com.quavoro.job.model.CampusRecruitmentCity
import com.quavoro.job.model.CityItem
import com.quavoro.job.ui.campus.paging.CampusPagingSource
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job.ui.search.joinAreas
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.ktutils.core.launchRequest
import com.quavoro.ktutils.core.safeLaunch
import com.quavoro.ktutils.core.versionName
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CampusViewModel : AbsFilterViewModel() {

    var rvPlayHelper: RvPlayHelper? = null
    var filters: Map<String, InternFilter.FilterData>? = null

    /**
     * Falls back to "全国" when no current city is stored, whereas cityCode keeps the stored value
     * as is.
     */
    var cityName: String = CityConfig.getCurrentCity().ifEmpty { "全国" }

    // =============================================
    // LiveData / StateFlow
    // =============================================

    /** Campus header card state. */
    private val _headerLiveData = MutableLiveData<RequestState<CampusHeaderModel>>()
    val headerLiveData: LiveData<RequestState<CampusHeaderModel>>
        get() = _headerLiveData

    /** Ad banner list (P_50_4). */
    private val _bannerLiveData = MutableLiveData<RequestState<List<AdResponse.AdBean>>>()
    val bannerLiveData: LiveData<RequestState<List<AdResponse.AdBean>>>
        get() = _bannerLiveData

    /** Interns added locally via [addIntern]; cleared by [resetAndLoad]. */
    private val _internsFlow = MutableStateFlow<List<InternResponse>>(ArrayList())
    val internsFlow: StateFlow<List<InternResponse>>
        get() = _internsFlow

    /** Today's calendar items. */
    private val _calendarLiveData = MutableLiveData<Any?>()
    val calendarLiveData: LiveData<Any?>
        get() = _calendarLiveData

    // =============================================
    // Filter state
    // =============================================

    /** City sent as the "city" list filter. */
    var cityCode: String = CityConfig.getCurrentCity()

    /** Selected areas within the city. */
    var selectedAreas: Set<String> = CityConfig.getSelectedAreas()


    /**
     * Keeps loadInitialData from starting the same requests twice, for example when the screen
     * calls it again after init.
     */
    private var initialized = false

    init {
        loadInitialData()
    }

    // =============================================
    // Data loading
    // =============================================

    fun loadInitialData() {
        // A blocked call returns before initialized is set, so a later call can still perform the
        // first load.
        if (InMemoryConfig.isLoadingBlocked()) return
        if (initialized) return
        loadCities()
        loadIndustries()
        resetAndLoad()
        loadCalendarToday()
        // Set as soon as the requests are launched, not when they finish, so a failed request is
        // not retried by calling this again.
        initialized = true
    }

    /**
     * Clears the locally added interns and reloads the campus header and banner.
     */
    fun resetAndLoad() {
        // Emptied before reloading so collectors drop interns added for the previous data.
        _internsFlow.value = emptyList()
        loadCampusHeader()
        loadBannerAd()
    }

    private fun loadCampusHeader() {
        viewModelScope.launchRequest {
            val header = jobApi.getCampusOnline().data
            _headerLiveData.postValue(RequestState.Success(header))
        }.onError { e ->
            _headerLiveData.postValue(RequestState.Error(e))
            handleError(e)
        }.start()
    }

    /** City options for the filter popup. */
    override fun loadCities() {
        viewModelScope.safeLaunch {
            mutableCities.value = toCampusCities(jobApi.getCityList().data)
        }
    }

    /** Industry options for the filter popup; "不限" starts selected. */
    override fun loadIndustries() {
        viewModelScope.safeLaunch {
            // onEach changes the items in place and returns the same list, so exactly the "不限"
            // entries are selected; null data stores null.
            mutableIndustries.value = jobApi.getIndustryList().data?.onEach {
                it.isSelected = it.category == "不限"
            }
        }
    }

    /** Maps the city groups to picker items; "全国" starts selected. */
    private fun toCampusCities(response: List<CampusCityListResponse>?): List<CampusRecruitmentCity> {
        val list = ArrayList<CampusRecruitmentCity>()
        // A null response yields an empty list rather than null.
        if (response != null) {
            for (group in response) {
                val cities = ArrayList<CityItem>()
                for (name in group.cityList) {
                    // Only the entry named "全国" starts selected; for a group ["全国", "北京"] the
                    // first item is selected and the second is not.
                    cities.add(CityItem(name, name == "全国"))
                }
                list.add(CampusRecruitmentCity(group.title, cities))
            }
        }
        return list
    }

    private fun loadCalendarToday() {
        viewModelScope.safeLaunch {
            _calendarLiveData.value = jobApi.getCalendarToday().data
        }
    }

    /** Ad request for position P_50_4, at most 10 items. */
    fun loadBannerAd() {
        viewModelScope.launchRequest {
            // Each call sends a fresh random UUID, and the city is always "全国" whatever cityCode
            // holds; a missing stored uuid is sent as an empty string.
            val adResponse = jobApi.getAdInfo(
                UUID.randomUUID().toString(),
                adParamsJson(),
                "全国",
                "app",
                "android-" + appContext().versionName(),
                "Recommend",
                "Recommend",
                appContext().sp("XINWEI").getString("uuid", "") ?: "",
                "",
            ).data
            // A null response or a missing p_50_4 list is still reported as Success with an empty
            // list, not as Error.
            _bannerLiveData.postValue(
                RequestState.Success(adResponse?.p_50_4 ?: emptyList())
            )
        }.onError { e ->
            _bannerLiveData.postValue(RequestState.Error(e))
            handleError(e)
        }.start()
    }

    private fun adParamsJson(): String {
        // Serializes to [{"ad_position":"P_50_4","max_num":"10"}]; mutableMapOf keeps insertion
        // order, so the keys appear in this order.
        val list = listOf(mutableMapOf("ad_position" to "P_50_4","max_num" to "10"))
        return try {
            JsonExt.moshi.adapter<List<Map<String, String>>>(
                object : TypeToken<List<Map<String, String>>>() {}.type
            ).toJson(list)?: ""
        } catch (t: Throwable) {
            // On failure the request is still sent, with an empty parameter string.
            t.printStackTrace()
            ""
        }
    }

    /**
     * Paged intern-list results. Filters and city/areas are captured into the
     * [CampusPagingSource]'s params map when each paging source is created.
     */
    fun jobPagingFlow(): Flow<PagingData<InternResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = { CampusPagingSource(buildFilterParams()) }
        ).flow
            .cachedIn(viewModelScope)

    /**
     * For cityCode "上海", no areas and one filter selecting salary ["1", "2"], the result is
     * city=上海 and salary=1|2. Empty value lists are skipped, and a key used by more than one
     * filter keeps the value written last.
     */
    private fun buildFilterParams(): HashMap<String, String> {
        val params = HashMap<String, String>()

        params["city"] = cityCode
        if (selectedAreas.isNotEmpty()) {
            params["area"] = joinAreas(selectedAreas)
        }

        // With filters null, only the city and area entries are sent.
        filters?.forEach { (_, filterData) ->
            filterData.selectedValues.forEach { (key, values) ->
                if (values.isNotEmpty()) params[key] = values.joinToString("|")
            }
        }

        return params
    }

    /** Prepends an intern to the locally added list. */
    fun addIntern(item: InternResponse) {
        // Builds a new list because StateFlow emits only when the assigned value is not equal to
        // the current one, so changing the held list in place would not notify collectors.
        val current = _internsFlow.value.toMutableList()
        current.add(0, item)
        _internsFlow.value = current
    }
}
