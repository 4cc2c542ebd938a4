/*
 * Requests position ads by building a one-entry JSON slot list and adding a random request id, the
 * city and the app version. It calls getPositionAd and posts the first returned ad, or null, to
 * adLiveData.
 */
package com.quavoro.job.ui.position

import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.job.api.jobApi
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.getAppVersionName
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

internal suspend fun PositionInfoViewModel.getAdData(scope: CoroutineScope) {

    // A failure while building the JSON leaves the array null, which is sent as "null"
    val data = try {
        JSONArray().put(JSONObject().apply {
            put("ad_position", "P_10_26")
            put("max_num", "10")
        })
    } catch (e: Exception) {
        null
    }.toString()

    // A fresh random id is made on each call.
    val uuid = UUID.randomUUID().toString()
    var city = CityConfig.city
    // An empty city is replaced by a fixed default name.
    if (city.isEmpty()) city = "全国"

    val context = KtUtilCode.getApplication()
    val ad = jobApi.getPositionAd(
        uuid,
        data,
        city,
        "app",
        "android-${context.getAppVersionName(context.packageName)}",
        "Recommend",
        "Recommend",
        "",
        ""
    )
    // Posts null when msg or ads is null or ads is empty.
    adLiveData.postValue(ad.msg?.ads?.firstOrNull())
}
