/*
 * Holds the oversea screen's data. On creation it fetches job articles and banner ads once, unless
 * InMemoryConfig.openOversea is set. Articles go into a private LiveData that is read through
 * getArticles. Banners are posted to the mutableBanner state inherited from InternViewModel, as
 * either Success or Error. Oversea jobs are exposed as a paged flow that builds a fresh
 * OverseaPagingSource from buildParams whenever the pager needs a new source.
 */
package com.quavoro.job.ui.oversea

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.utils.sharedPreferences
import com.quavoro.bean.AdResponse
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.JobArticleResponse
import com.quavoro.job.ui.intern.InternViewModel
import com.quavoro.job.ui.oversea.paging.OverseaPagingSource
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.getSelfVersionName
import com.quavoro.ktutils.core.launch
import com.quavoro.ktutils.core.TypeToken
import java.util.UUID

class OverseaViewModel : InternViewModel() {

    /**
     * Set only after loadDataOnce has run loadAllData; calling loadAllData directly neither checks
     * nor sets it.
     */
    private var initialized = false
    private val articles: MutableLiveData<List<JobArticleResponse.Article>> = MutableLiveData()

    init {
        loadDataOnce()
    }

    private fun loadArticles() {
        viewModelScope.launch {
            articles.postValue(jobApi.getArticles().data)
        }.withDefaultErrorHandling().io()
    }

    override fun loadBanners() {
        viewModelScope.launch {
            val s = UUID.randomUUID().toString()
            // Builds the ad request JSON for the P_50_3 position with max_num 10; a serialization
            // failure sends an empty string instead.
            val s2 = try {
                val typeToken = object : TypeToken<List<Map<String, String>>>() {}
                JsonExt.instance().adapter<List<Map<String, String>>>(typeToken.type)
                    .toJson(listOf(mapOf("ad_position" to "P_50_3", "max_num" to "10")))
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                ""
            }
            val city = city
            val s4 = "android-" + application.getSelfVersionName()
            val string = application.sharedPreferences("XINWEI").getString("uuid", "")
            val response = jobApi.getAds(
                s,
                s2,
                city,
                "app",
                s4,
                "",
                "SplashActivity",
                string ?: "",
                ""
            )
            // A missing data or p_50_3 field is posted as an empty Success, not as an error.
            val banners: List<AdResponse.AdBean> =
                response.data?.p_50_3 ?: emptyList()
            mutableBanner.postValue(RequestState.Success(banners))
        }.handleError {
            mutableBanner.postValue(RequestState.Error(it))
            onRequestError(it)
        }.io()
    }

    fun getArticles(): LiveData<List<JobArticleResponse.Article>> = articles

    /**
     * Each call builds a new Pager, so each call returns a separate flow with its own cache, tied
     * to viewModelScope.
     */
    fun getOverseaJobs() = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = {
            OverseaPagingSource(
                buildParams()
            )
        }).flow.cachedIn(viewModelScope)

    fun loadDataOnce() {
        // When the flag is set, nothing loads and initialized stays false, so a later call made
        // after the flag clears can still load.
        if (InMemoryConfig.openOversea) {
            return
        }
        if (!initialized) {
            loadAllData()
            initialized = true
        }
    }

    fun loadAllData() {
        loadArticles()
        loadBanners()
    }
}
