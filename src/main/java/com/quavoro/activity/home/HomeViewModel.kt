/*
 * Keeps home-screen state for two requests launched with launchCatch in viewModelScope. On
 * creation it asks the media API for one ad at a fixed position and stores the returned list in
 * dialogAdData, which the activity can feed into its dialog chain. inquireHaveLive asks an
 * optional TV service whether live content exists and posts the answer to haveLiveData.
 */
package com.quavoro.activity.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.export_tv.TvService
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.getAppVersionName
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.model.http.api.api
import com.xiaojinzi.component.impl.service.ServiceManager
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class HomeViewModel : BaseViewModel() {


    val haveLiveData = MutableLiveData<Boolean>()

    val dialogAdData = SingleLiveEvent<List<AdBean>?>()

    init {
        viewModelScope.launchCatch {
            // Builds the ads argument as a JSON array with one object, for example
            // [{"ad_position":"P_10_6","max_num":"1"}], both values as strings.
            val ads = JSONArray().apply {
                put(JSONObject().apply {
                    put("ad_position", "P_10_6")
                    put("max_num", "1")
                })
            }.toString()
            // An empty configured city falls back to the fixed nationwide label.
            val city = CityConfig.city.ifEmpty { "全国" }
            // Each request sends a fresh random UUID.
            val uid = UUID.randomUUID().toString()
            // Produces a string of the form "android-" followed by the app's version name, for
            // example "android-1.2.0".
            val androidVersion = KtUtilCode.application.run {
                "android-${getAppVersionName(packageName)}"
            }
            // A response with null data stores a null list.
            dialogAdData.value =
                api.getMediaInfo(uid, ads, city, "app", androidVersion, "Recommend", "Recommend", "", "").data?.adList
        }
    }

    fun inquireHaveLive() {
        viewModelScope.launchCatch {
            // Returns without posting anything when no TvService is registered.
            val service = ServiceManager.get(TvService::class) ?: return@launchCatch
            service.isHaveLive()?.data?.let {
                // Only code 10 counts as live; null data leaves haveLiveData unchanged.
                haveLiveData.value = it.code == 10
            }
        }
    }
}
