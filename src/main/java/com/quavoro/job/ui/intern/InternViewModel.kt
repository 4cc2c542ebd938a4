/*
 * Holds the state behind an intern job list: the chosen city, areas and filters, a paged job flow,
 * a titles payload and an ad banner list. loadJobs builds a Pager whose source factory calls
 * buildParams each time it creates a source, so city, areas and filters changed before a refresh
 * reach the next source. Titles and banners are fetched as separate requests and exposed through
 * read-only LiveData. refresh starts both, and assigning city reloads banners on its own.
 */
package com.quavoro.job.ui.intern

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.utils.preferences
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.bean.AdResponse
import com.quavoro.bean.AdResponse.AdBean
import com.quavoro.job.api.jobApi
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job.ui.intern.paging.InternPagingSource
import com.quavoro.job.ui.search.toAreaParam
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.ktutils.core.getSelfVersionName
import com.quavoro.ktutils.core.launchRequest
import java.util.UUID

open class InternViewModel : BaseViewModel() {

    var page = 0
    /**
     * Uses the literal 全国 when the configured city is empty; the setter reloads banners on every
     * assignment, even when the value is unchanged.
     */
    var city: String = CityConfig.currentCity().ifEmpty { "全国" }
        set(value) {
            field = value
            loadBanners()
        }
    var areas: Set<String> = CityConfig.currentAreas()
    var filters: Map<String, InternFilter.FilterData>? = null

    private val titles = MutableLiveData<Any?>()
    fun getTitles(): LiveData<Any?> = titles
    private fun loadTitles() {
        addRequest(viewModelScope.launchRequest {
            titles.value = jobApi.fetchTitles().data
        }).start()
    }

    /**
     * Each filter maps keys to lists of values, joined with | so values a and b become a|b; a key
     * present in two filters keeps the value from the one iterated last.
     */
    protected fun buildParams(): Map<String, String> = HashMap<String, String>().also {
        it["city"] = city
        if (areas.isNotEmpty()) {
            it["area"] = toAreaParam(areas)
        }
        filters?.forEach { (_, v) ->
            v.params.forEach { (k, v) ->
                it[k] = v.joinToString("|")
            }
        }
    }

    /**
     * Each call returns a new Pager flow cached in viewModelScope; with placeholders off, unloaded
     * items are not counted in the list.
     */
    fun loadJobs() = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            InternPagingSource(buildParams())
        }
    ).flow.cachedIn(viewModelScope)

    protected val banner = MutableLiveData<RequestState<List<AdBean>>>()
    val getBanner: LiveData<RequestState<List<AdBean>>>
        get() = banner

    protected open fun loadBanners() {
        viewModelScope.launchRequest {
            val requestId = UUID.randomUUID().toString()
            // Serializes a single ad slot request as a JSON array of maps; if Moshi throws, an
            // empty string is sent as the position instead.
            val adPosition = try {
                JsonExt.moshi
                    .adapter<List<Map<String, String>>>(object : TypeToken<List<Map<String, String>>>() {}.type)
                    .toJson(listOf(mapOf("ad_position" to "P_50_2", "max_num" to "10")))
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            val response: AdResponse? = jobApi.getAds(
                requestId,
                adPosition ?: "",
                city,
                "app",
                "android-${application.getSelfVersionName()}",
                "",
                "SplashActivity",
                application.preferences("XINWEI").getString("uuid", "") ?: "",
                ""
            ).data
            // A null response or missing p_50_2 list still posts Success with an empty list, so
            // observers see it the same as no ads.
            banner.postValue(RequestState.Success(response?.p_50_2 ?: emptyList()))
        }.onError {
            // Failures post Error to observers first, then go to the base class handler.
            banner.postValue(RequestState.Error(it))
            handleError(it)
        }.start()
    }

    fun refresh() {
        loadTitles()
        loadBanners()
    }
}
