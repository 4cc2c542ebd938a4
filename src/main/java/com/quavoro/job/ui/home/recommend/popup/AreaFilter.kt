/*
 * Shared state for the area filter popup. load() takes the configured city, or "全国" when none is
 * set, stores it in currentCity, fetches that city's counties in the process lifecycle scope and
 * reports the result through areaState. areaLiveData carries the confirmed area set that
 * AreaFilterClickHandler publishes.
 */
package com.quavoro.job.ui.home.recommend.popup

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.job.api.jobApi
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow

object AreaFilter {

    sealed class State {
        object Loading : State()
        class Success(val list: List<*>) : State()
        class Error(val message: String?) : State()
    }

    val areaState = MutableStateFlow<State>(State.Loading)
    val areaLiveData = MutableLiveData<Set<String>>()

    var currentCity: String = ""

    /**
     * Nothing here resets areaState to Loading, so a repeated call keeps the previous result until
     * the new one arrives.
     */
    fun load() {
        val city = CityConfig.city.ifEmpty { "全国" }
        currentCity = city
        processLifecycleScope.launchCatch(onError = {
            areaState.value = State.Error(it.message)
        }) {
            val response = jobApi.getCountiesByCity(city)
            val data = response.msg
            if (data == null) {
                areaState.value = State.Error("暂无数据")
                return@launchCatch
            }
            areaState.value = State.Success(
                data
            )
        }
    }
}
