/*
 * Drives the home recommend list: it loads pages of interns from either the recommend or the
 * latest endpoint, using the chosen city, areas and filters, and inserts each page's ads at their
 * locations. Results go out through LiveData and a load-state flow. It also loads banner ads and
 * entrance companies. The recommend first page and the banners are cached in a preferences
 * DataStore so they can show before the network answers. reload cancels the running request,
 * resets pageInfo and calls the current tab's loader; each successful load passes through
 * updateJobs, which advances pageInfo, so pageInfo, hasNextPage and job form state shared by every
 * list request.
 */
package com.quavoro.job.ui.home.recommend

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.baselibrary.utils.load.PageInfo
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.AdContent
import com.quavoro.job.model.HomeRecommendAdResponse
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job_export.IInternHolder
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.student.user.utils.UserConfig
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.withIo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class JobRecommendViewModel : BaseViewModel() {

    private val bannerLiveData = MutableLiveData<HomeRecommendAdResponse?>()
    private val adEvent = SingleLiveEvent<Any?>()
    private val liveData = MutableLiveData<Any?>()

    private val bannerAds = MutableLiveData<List<AdBean>?>()
    val pageInfo: PageInfo = PageInfo()
    /**
     * Becomes false as soon as a page comes back with no items; a page holding only ads still
     * counts as non-empty. reload sets it back to true.
     */
    private var hasNextPage = true
    private var currentTab: CurrentTabType = CurrentTabType.RECOMMEND
    private var city: String = CityConfig.city
    /**
     * setCity replaces this with an empty set, so a city change also clears the area choice.
     */
    private var areas: Set<String> = CityConfig.areaSet
    /**
     * Null means no intern filter. Only the inner selectFilter maps reach the request; the outer
     * keys are used only by removeFilterKeys.
     */
    private var filters: Map<String, InternFilter.FilterData>? = null
    private val jobList: MutableLiveData<List<IInternHolder>> = MutableLiveData()
    /**
     * The current list request. reload and onCleared cancel it so a page from an old query cannot
     * land after a new one starts.
     */
    private var job: Job? = null

    /**
     * The first value says whether the state belongs to the first page; the second is the paging
     * state. It stays null until a load starts or the cache fills the list.
     */
    private val loadState: MutableStateFlow<Pair<Boolean, LoadState>?> = MutableStateFlow(null)

    private val refreshing: MutableLiveData<Boolean> = MutableLiveData()
    private val firstPageLoaded: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getLoadStateFlow() = loadState

    fun getAdBannerLiveData(): LiveData<HomeRecommendAdResponse?> {
        return bannerLiveData
    }

    fun getAdEventLiveData(): LiveData<Any?> {
        return adEvent
    }

    fun getBannerAdsLiveData(): LiveData<List<AdBean>?> {
        return bannerAds
    }

    fun getCityName(): String {
        return city
    }

    fun getFirstPageLoaded(): MutableLiveData<Boolean> {
        return firstPageLoaded
    }

    fun getCurrentTab(): CurrentTabType {
        return currentTab
    }

    fun getJobList(): MutableLiveData<List<IInternHolder>> {
        return jobList
    }

    fun getRefreshing(): MutableLiveData<Boolean> {
        return refreshing
    }

    fun getJobListLiveData(): LiveData<Any?> {
        return liveData
    }

    /** The list's error message, for a toast. */
    val errorLiveData = MutableLiveData<String?>()

    /** Emits once each time a first page is shown, so the page can scroll back to the list. */
    val refreshEventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Whether the recommend tab (the first filter) is the current one. */
    val tabTypeLiveData = MutableLiveData(true)

    /** How many filter groups have a choice. */
    val filterCountFlow = MutableStateFlow(0)

    /** The chosen areas as the filter bar shows them; empty for the whole city. */
    val selectedArea: String
        get() = areas.joinToString("|")

    /**
     * A list that has never been set (null) counts as empty.
     */
    fun isListEmpty(): Boolean = jobList.value.isNullOrEmpty()

    /** Takes the areas the area filter chose; true when they differ, so the list must reload. */
    fun updateArea(areas: Set<String>): Boolean {
        if (this.areas == areas) return false
        setAreas(areas)
        return true
    }

    /** Takes the intern filter's choices; true when they differ, so the list must reload. */
    fun updateFiltered(filters: Map<String, InternFilter.FilterData>?): Boolean {
        if (this.filters == filters) return false
        // A copy: the popup changes its FilterData and choice sets in place, which would make the next choice compare equal.
        setFilters(filters?.mapValues { (_, v) -> v.copy(selectFilter = v.selectFilter.mapValuesTo(HashMap()) { it.value.toSet() }) })
        // Counts groups that have at least one non-empty choice set; for example, groups {a:
        // {x:[1]}, b: {y:[]}} give 1.
        filterCountFlow.value = filters.orEmpty().values.count { data -> data.selectFilter.values.any { it.isNotEmpty() } }
        return true
    }

    init {
        fetchLives()
        initAdData()
        // The cache read is launched before reload, but it fills the list only while jobList is
        // still null, so a network page that arrives first is not overwritten.
        loadRecommendJobsCache()
        reload()
    }

    fun refreshCurrentTab() {
        when (currentTab) {
            CurrentTabType.RECOMMEND -> getRecommendJobs()
            CurrentTabType.LATEST -> getLatestJobs()
        }
    }

    fun removeFilterKeys() {
        // When the stored KEY_NATURE preference equals "xz", the four listed groups are removed
        // from the filters. filterCountFlow is not recomputed here.
        if (UserConfig.getInstance().preferences.getString("KEY_NATURE", "") == "xz") {
            filters = filters?.filterKeys {
                it != "internship_duration" && it != "days_per_week" && it != "payment_per_day" && it != "emp_chance"
            }
        }
    }

    fun refreshAll() {
        refreshBannerData()
        fetchLives()
    }

    fun reload() {
        refreshing.value = true
        // The old job is cancelled before pageInfo is reset; otherwise its updateJobs could
        // advance the page again after the reset.
        job?.cancel()
        pageInfo.reset()
        hasNextPage = true
        refreshCurrentTab()
    }

    fun setAreas(areas: Set<String>) {
        this.areas = areas
    }

    fun setFilters(filters: Map<String, InternFilter.FilterData>?) {
        this.filters = filters
    }

    fun setCurrentTab(value: CurrentTabType) {
        currentTab = value
        // Reloads even when the same tab is chosen again.
        tabTypeLiveData.value = value == CurrentTabType.RECOMMEND
        reload()
    }

    fun hasNextPage(): Boolean {
        return hasNextPage
    }

    /**
     * For example, areas {A,B} and a group whose selectFilter is {x: [1,2], y: []} give page,
     * city, area=A|B and x=1|2; y is left out because it is empty. A subKey that appears in two
     * groups keeps the later group's value.
     */
    private fun buildRequestParams(page: Int, city: String): Map<String, String> {
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["city"] = city
        if (areas.isNotEmpty()) {
            params["area"] = areas.joinToString("|")
        }
        filters?.forEach { (_, value) ->
            value.selectFilter.forEach { (subKey, choose) ->
                if (choose.isNotEmpty()) {
                    params[subKey] = choose.joinToString("|")
                }
            }
        }
        return params
    }

    /**
     * Four ad positions, each asking for up to 10 items. initAdData appends a fifth position to
     * this array; refreshBannerData does not.
     */
    private fun getAdBannerData(): JSONArray {
        val adArray = JSONArray()

        val banner1 = JSONObject().apply {
            put("ad_position", "P_10_44")
            put("max_num", "10")
        }
        val banner2 = JSONObject().apply {
            put("ad_position", "P_10_12")
            put("max_num", "10")
        }
        val banner3 = JSONObject().apply {
            put("ad_position", "P_15_12")
            put("max_num", "10")
        }
        val banner4 = JSONObject().apply {
            put("ad_position", "P_10_11")
            put("max_num", "10")
        }

        adArray.put(banner1)
        adArray.put(banner2)
        adArray.put(banner3)
        adArray.put(banner4)

        return adArray

    }

    private fun getLatestJobs() {
        // page and isFirstPage are captured before launching because updateJobs advances pageInfo,
        // and the error handler needs the value from request time.
        val page = pageInfo.currentPage
        val isFirstPage = pageInfo.isFirstPage()
        loadState.value = isFirstPage to LoadState.Loading
        job = viewModelScope.launchCatch(onError = { e ->
            if (isFirstPage) {
                jobList.value = emptyList()
            }
            loadState.value = isFirstPage to LoadState.Error(e)
            errorLiveData.value = e.message
            refreshing.value = false
        }) {
            // 最新: the intern list of the same filters
            val response = jobApi.getShixiInterns(buildRequestParams(page, city)).msg
            updateJobs(merge(response?.interns, response?.adInfos), isFirstPage)
            refreshing.value = false
        }
    }

    private fun getRecommendJobs() {
        val page = pageInfo.currentPage
        val isFirstPage = pageInfo.isFirstPage()
        loadState.value = isFirstPage to LoadState.Loading
        job = viewModelScope.launchCatch(onError = { e ->
            if (isFirstPage) {
                // A failed recommend first page also removes the cache, so the next start does not
                // show the outdated list.
                cleanRecommendCache()
                jobList.value = emptyList()
            }
            loadState.value = isFirstPage to LoadState.Error(e)
            errorLiveData.value = e.message
            refreshing.postValue(false)
        }) {
            val response =
                jobApi.getRecommendInterns(buildRequestParams(page, city)).msg
            // Only the interns, without ads, are cached; writeRecommendCache skips an empty list,
            // so an empty first page leaves the old cache in place.
            val result = response?.interns ?: emptyList()
            updateJobs(merge(result, response?.adInfos), isFirstPage)
            if (isFirstPage) {
                launch(Dispatchers.IO) {
                    writeRecommendCache(result)
                }
            }
            refreshing.postValue(false)
        }

    }

    /**
     * Each ad goes in at its location (its index in the page), or at the end when the page is
     * shorter.
     */
    private fun merge(interns: List<InternResponse>?, ads: List<AdContent>?): List<IInternHolder> {
        val list = ArrayList<IInternHolder>(interns.orEmpty())
        // Ads are inserted in location order, so each later index counts the ads already added.
        // Example: interns [a,b,c] with ads at 1 and 10 give [a,ad1,b,c], then 10 is clamped to
        // size 4, giving [a,ad1,b,c,ad10]. A negative location becomes 0.
        ads?.sortedBy { it.location }?.forEach { list.add(it.location.coerceIn(0, list.size), it) }
        return list
    }

    private fun updateJobs(list: List<IInternHolder>, isFirstPage: Boolean) {
        // Called only after a successful load, so a failed page is requested again with the same
        // page number.
        pageInfo.nextPage()
        hasNextPage = list.isNotEmpty()
        val loadState = if (isFirstPage) {
            firstPageLoaded.value = true
            jobList.value = list
            // tryEmit never suspends; when nothing is collecting, the event is dropped.
            refreshEventFlow.tryEmit(Unit)
            LoadState.NotLoading(false)
        } else {
            val oldList = jobList.value
            if (list.isNotEmpty()) {
                // A new list instance is built so observers receive a changed value. An empty page
                // leaves the current list as it is and marks the end of pagination.
                val newList = if (oldList.isNullOrEmpty()) ArrayList() else ArrayList(oldList)
                newList.addAll(list)
                jobList.value = newList
            }
            LoadState.NotLoading(list.isEmpty())
        }
        this.loadState.value = isFirstPage to loadState
    }

    private fun initAdData() {
        viewModelScope.launchCatch(onError = {
            bannerLiveData.postValue(null)
        }) {
            // The cached banners are shown before the network request, and setBannerAds later
            // replaces them only if the result differs.
            readBannerCache()?.let { bannerAds.value = it }
            val adBannerArray = getAdBannerData()
            val banner6 = JSONObject().apply {
                put("ad_position", "P_10_6") //资源位编号
                put("max_num", "10")
            }
            adBannerArray.put(banner6)
            val homeRecommendAdResponse =
                jobApi.getHomeRecommendAd(adBannerArray.toString(), CityConfig.city.ifEmpty { "全国" })

            val banners = homeRecommendAdResponse.data?.banners
            setBannerAds(banners)
            bannerLiveData.postValue(homeRecommendAdResponse.data)

        }
    }

    private suspend fun setBannerAds(banners: List<AdBean>?) {
        // Banners without an image are dropped. A null banners list gives null, which clears
        // bannerAds but is not written to the cache.
        val newAds = banners?.filter { !it.img.isNullOrEmpty() }?.let { ArrayList(it) }
        // An equal non-null list is skipped, which avoids re-emitting and rewriting the cache;
        // while the current value is null, the new list is always set.
        if (bannerAds.value != null && bannerAds.value == newAds) return
        bannerAds.value = newAds
        writeBannerCache(newAds)
    }

    fun refreshBannerData() {
        // Unlike initAdData, failures here show an error toast, and the list position P_10_6 is
        // not requested.
        viewModelScope.launchCatch(onError = { e ->
            showErrorToast(e)
        }) {
            val adBannerArray = getAdBannerData()
            val homeRecommendAdResponse =
                jobApi.getHomeRecommendAd(adBannerArray.toString(), CityConfig.city.ifEmpty { "全国" })

            val banners = homeRecommendAdResponse.data?.banners
            setBannerAds(banners)
            bannerLiveData.value = homeRecommendAdResponse.data
        }
    }

    fun fetchLives() {
        viewModelScope.launchCatch {
            val res = jobApi.getSxhEntranceCompanies()
            liveData.value = res.data
        }
    }

    fun setCity(city: String) {
        // Choosing the same city again does nothing; a new city clears the areas and reloads.
        if (this.city == city) return
        this.city = city
        areas = HashSet()
        reload()
    }


    private fun loadRecommendJobsCache() {
        // Checked twice: once here to skip the read entirely, and again after the read, because a
        // network page may have filled the list in the meantime.
        if (jobList.value != null) return
        viewModelScope.launchCatch {
            val cached = readRecommendCache()
            if (jobList.value == null) {
                jobList.value = cached
                // The cached list is reported as a first page with the end reached.
                loadState.value = (true to LoadState.NotLoading(true))
            }
        }
    }

    enum class CurrentTabType {
        RECOMMEND,
        LATEST,
    }

    companion object {

        private val recommendCacheKey = stringPreferencesKey("home_recommend_list_cache")
        private val bannerCacheKey = stringPreferencesKey("home_job_banner_cache")
        /**
         * Declared once in the companion, so every instance uses the same DataStore for this file
         * name.
         */
        private val Context.cacheDataStore: DataStore<Preferences> by preferencesDataStore(name = "home_job_cache")
        private val listType: ParameterizedType = Types.newParameterizedType(
            List::class.java,
            InternResponse::class.java
        )
        private val listAdapter: JsonAdapter<List<InternResponse>> =
            Moshi.Builder().build().adapter(listType)
    }

    private suspend fun cleanRecommendCache() {
        runCatching {
            KtUtilCode.application.cacheDataStore.edit { preferences ->
                preferences.remove(recommendCacheKey)
            }
        }
    }

    private suspend fun readRecommendCache(): List<InternResponse> {
        // A missing key, a parse failure or a null parse result all give an empty list.
        return runCatching {
            val preferences = KtUtilCode.application.cacheDataStore.data.first()
            preferences[recommendCacheKey]?.let { json ->
                listAdapter.fromJson(json)
            }
        }.getOrNull() ?: emptyList()
    }

    private suspend fun writeRecommendCache(list: List<InternResponse>) {
        // An empty list is never written, so the last non-empty cache stays.
        if (list.isEmpty()) return
        runCatching {
            val json = listAdapter.toJson(list)
            KtUtilCode.application.cacheDataStore.edit { preferences ->
                preferences[recommendCacheKey] = json
            }
        }
    }

    private suspend fun readBannerCache(): List<AdBean>? {
        // Runs on the IO dispatcher through withIo. A missing key or a parse failure gives null,
        // so initAdData keeps the current banners.
        return withIo {
            val preferences = application.cacheDataStore.data.first()
            val cacheStr = preferences[bannerCacheKey]
            cacheStr?.let {
                try {
                    JsonExt.moshi.adapter<List<AdBean>>(Types.newParameterizedType(List::class.java, AdBean::class.java))
                        .fromJson(it)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    private suspend fun writeBannerCache(bannerAds: List<AdBean>?) {
        try {
            if (bannerAds == null) return
            application.cacheDataStore.edit { preferences ->
                val newStr = try {
                    JsonExt.moshi.adapter<List<AdBean>>(Types.newParameterizedType(List::class.java, AdBean::class.java))
                        .toJson(bannerAds)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                // If serialization fails, an empty string is stored instead of the previous JSON.
                preferences[bannerCacheKey] = newStr ?: ""
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any list request still running and drops the reference.
        job?.cancel()
        job = null
    }
}
