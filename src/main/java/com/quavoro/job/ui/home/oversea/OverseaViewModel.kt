/*
 * Keeps the oversea tab's article data and ad banner on top of InternViewModel. Construction
 * starts both loads unless InMemoryConfig.tempRouterInfo holds a pending route, and then marks
 * them done in articlesLoaded. getArticles publishes the response's msg to articles. loadBanner
 * builds a JSON ad query with Moshi, calls jobApi.getAdMedia and writes Success or Error into the
 * inherited bannerLiveData, showing a toast on failure.
 */
package com.quavoro.job.ui.home.oversea

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.utils.getPreferences
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.JobArticleResponse
import com.quavoro.job.ui.home.intern.InternViewModel
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.getSelfVersionName
import com.quavoro.ktutils.core.launchCatchLazy
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext

class OverseaViewModel : InternViewModel() {

    /**
     * Holds null until getArticles first sets it.
     */
    val articles = MutableLiveData<JobArticleResponse?>()

    var articlesLoaded = false

    /** The fragment's name for [articlesLoaded]. */
    var isLoaded: Boolean
        get() = articlesLoaded
        set(value) { articlesLoaded = value }

    init {
        val routerInfo = InMemoryConfig.tempRouterInfo
        // Articles and banner load only when no router target is waiting to be opened.
        if (routerInfo == null) {
            if (!articlesLoaded) {
                getArticles()
                loadBanner()
                articlesLoaded = true
            }
        }
    }

    fun getArticles() {
        // The error handler is added before start() is called, so a failure on the first run still
        // reaches showErrorToast.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            articles.value = jobApi.getInternArticle().msg
        }.apply { onError.add { showErrorToast(it) } }.start()
    }

    fun getBanners() = loadBanner()

    /** 海投列表：第一页插入广告 */
    fun createOverseaPagingSource() = com.quavoro.job.ui.home.oversea.paging.OverseaPagingSource(buildQueryParams())

    override fun loadBanner() {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // Serialization failures fall back to an empty request body
            val adReq = try {
                // Serializes a one-element list, so the body is a JSON array holding a single
                // object with the two keys.
                JsonExt.moshi.adapter<List<Map<String, String>>>(
                    com.squareup.moshi.Types.newParameterizedType(List::class.java, Map::class.java)
                ).toJson(listOf(mapOf(
                    "ad_position" to "P_50_3",
                    "max_num" to "10"
                )))
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // A fresh random UUID goes with each call. A missing p_50_3 list becomes
            // Success(emptyList()), which the header treats as no banner.
            bannerLiveData.value = RequestState.Success(jobApi.getAdMedia(
                "${UUID.randomUUID()}",
                adReq ?: "",
                city,
                "app",
                "android-${application.getSelfVersionName()}",
                "",
                "SplashActivity",
                application.getPreferences("XINWEI").getString("uuid", "") ?: "",
                ""
            ).msg?.p_50_3 ?: emptyList())
        }.apply {
            onError.add {
                bannerLiveData.value = RequestState.Error(it)
                showErrorToast(it)
            }
        }.start()
    }
}
