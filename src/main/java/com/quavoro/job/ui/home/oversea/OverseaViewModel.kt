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
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.ktutils.core.getSelfVersionName
import com.quavoro.ktutils.core.launchCatchLazy
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext

class OverseaViewModel : InternViewModel() {

    val articles = MutableLiveData<JobArticleResponse?>()

    var articlesLoaded = false

    init {
        val routerInfo = InMemoryConfig.tempRouterInfo
        // Articles and banner load only when no router info is held or it is not a non-tab route.
        if (routerInfo == null || !routerInfo.isNonTabRoute()) {
            if (!articlesLoaded) {
                viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    articles.value = jobApi.getInternArticle().getEntity()
                }.onErrorTips().start()
                loadBanner()
                articlesLoaded = true
            }
        }
    }

    override fun loadBanner() {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // Serialization failures fall back to an empty request body
            val adReq = try {
                // Serializes to [{"ad_position":"P_50_3","max_num":"10"}], a one-element list
                // asking for up to 10 ads.
                JsonExt.moshi.adapter<List<Map<String, String>>>(
                    object : TypeToken<List<Map<String, String>>>() {}.type
                ).toJson(listOf(mapOf(
                    "ad_position" to "P_50_3",
                    "max_num" to "10"
                )))
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // A missing entity or missing p_50_3 becomes an empty list, so observers get Success
            // with no banners rather than an error.
            bannerLiveData.value = RequestState.Success(jobApi.getAdMedia(
                "${UUID.randomUUID()}",
                ad_req = adReq ?: "",
                city_code = city,
                os = "app",
                os_version = "android-${application.getSelfVersionName()}",
                app_channel = "",
                app_page = "SplashActivity",
                uuid = application.getPreferences("XINWEI").getString("uuid", "") ?: "",
                idfa = ""
            ).getEntity()?.p_50_3 ?: emptyList())
        }.apply {
            // Any failure in the block, including the request, sets the banner state to Error and
            // shows a toast.
            onError.add {
                bannerLiveData.value = RequestState.Error(it)
                it.showErrorToast()
            }
        }.start()
    }
}
