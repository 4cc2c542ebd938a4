/*
 * Loads ads for two ad positions in one request and publishes them as a single list through
 * LiveData, while failures go to error. Items from P_10_22 are marked large with setLarge and come
 * before the items from P_10_23.
 */
package com.quavoro.activity.job.campusposition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.model.http.api.api
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class CampusPositionViewModel : BaseViewModel() {
    val campusPositions = MutableLiveData<ArrayList<AdResponse.AdBean>>()
    val error = MutableLiveData<Throwable>()

    fun getCampusPosition(){
        // Exceptions handed to onError are stored in error.
        viewModelScope.launchCatch(onError = {
            error.value =it
        }){
            var jsonArray: JSONArray? = null
            try {
                val jsonObject1 = JSONObject()
                jsonObject1.put("ad_position", "P_10_22")
                jsonObject1.put("max_num", "10")
                jsonArray =
                    JSONArray()
                jsonArray.put(jsonObject1)

                val jsonObject2 = JSONObject()
                jsonObject2.put("ad_position", "P_10_23")
                jsonObject2.put("max_num", "10")
                jsonArray.put(jsonObject2)

            } catch (e: Exception) {

            }
            // The request body is a JSON array of two objects, each holding an ad_position and a
            // max_num of "10" given as a string.
            val json = jsonArray.toString()
            val response = api.getAd(
                UUID.randomUUID().toString(),
                json,
                CityConfig.city.let { it.ifEmpty { "全国" } },
                "app",
                "android-4.53.5",
                "Recommend",
                "Recommend",
                "",
                ""
            )
            // A null msg throws NullPointerException before anything is published.
            val adResponse = response.msg!!
            val campusPositions = java.util.ArrayList<AdResponse.AdBean>()
            adResponse.p_10_22.forEach {
                it.setLarge(true)
                campusPositions.add(it)
            }
            adResponse.p_10_23.forEach {
                campusPositions.add(it)
            }
            // The qualified name is needed to reach the LiveData field, because the local list
            // shadows it.
            this@CampusPositionViewModel.campusPositions.value = campusPositions
        }
    }
}
