/*
 * Backs a city picker by loading a list of city categories, taking it first from a preferences
 * DataStore cache and otherwise from the network, and flattening it into group header rows, city
 * rows and index letters. When a cached list is shown, a fresh network copy is written back to the
 * cache without changing the current screen. A logged-in user's visited cities are fetched on
 * their own. The view model also listens for Tencent location updates and posts the located city,
 * or a failure, to locationResult.
 */
package com.quavoro.resume.ui.choosecity

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchOnIo
import com.quavoro.ktutils.core.withIo
import com.quavoro.resume.api.newApi
import com.quavoro.student.user_export.StudentUserManagerService
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import kotlinx.coroutines.flow.first

class ChooseCityVM : BaseViewModel(), TencentLocationListener {

    /**
     * Group and City rows share groupName so one flat list can be split into sections; Positioning
     * is a City whose group name is fixed and which carries a positioned flag.
     */
    abstract class LocationType(val groupName: String) {
        open class City(val name: String, groupName: String) : LocationType(groupName)
        class Positioning(name: String, val positioned: Boolean) : City(name, "定")
        class Group(val name: String) : LocationType(name)
    }

    val indexLetters = MutableLiveData<List<String>>()
    val cityGroups = MutableLiveData<List<LocationType>?>()

    val hotCities = MutableLiveData<List<LocationType>>()

    val loading = MutableLiveData<Boolean>()

    val visitedHistory = MutableLiveData<List<String>?>()

    /**
     * Built on first access without synchronisation; onCleared reads value, so the manager is
     * created then if nothing used it before.
     */
    val locationManager = lazy(LazyThreadSafetyMode.NONE) { TencentLocationManager.getInstance(KtUtilCode.getApplication()) }

    val locationResult = MutableLiveData<RequestState<String>>()

    init {
        loadData()
    }

    fun loadData() {
        loading.value = true

        // A null service counts as logged out, so history is only requested for a confirmed login.
        if (StudentUserManagerService.getService()?.isLogin == true) {
            viewModelScope.launchCatch {
                visitedHistory.value = newApi.getCityHistory().msg
            }
        }

        viewModelScope.launchCatch {
            // Reads the cache off the main thread, then fetches only when it is null or empty; a
            // failed fetch leaves cityList null and cityGroups null.
            var cityList = withIo { readCityListCache() }
            if (cityList.isNullOrEmpty()) {
                cityList = newApi.getCities().msg
                launchOnIo { writeCityListCache(cityList) }
            } else {
                // Show the cached list and refresh the cache in the background
                launchCatch {
                    writeCityListCache(newApi.getCities().msg)
                }
            }

            if (cityList == null) {
                cityGroups.value = null
            } else {
                // Takes the first character of each trimmed category, so a category of " A" gives
                // the index letter "A".
                indexLetters.value = cityList.map { it.category.trim().substring(0, 1) }
                // Each category is followed by its cities, so [A: [Anqing, Anshan], B: [Beijing]]
                // becomes Group A, City Anqing, City Anshan, Group B, City Beijing.
                val groups = cityList.flatMap {
                    listOf(LocationType.Group(it.category)) +
                            it.detail.map { s -> LocationType.City(s, it.category) }
                }
                cityGroups.value = groups
            }
        }
    }

    fun saveHistory(city: String) {
        viewModelScope.launchCatch {
            newApi.addCityHistory(city)
        }
    }

    /**
     * Returns null when the key is absent or when reading or parsing throws, so callers fall back
     * to the network.
     */
    private suspend fun readCityListCache(): List<CategoryResponse>? {
        try {
            val preferences = KtUtilCode.getApplication().cacheDataStore.data.first()
            val json = preferences[cityListCacheKey]
            if (json != null) {
                try {
                    return JsonExt.moshi.adapter<List<CategoryResponse>>(object : TypeToken<List<CategoryResponse>>() {}.resolvedType)
                        .fromJson(json)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // A missing or unreadable cache is treated as empty
        }
        return null
    }

    /**
     * Null or empty lists are skipped, so an empty response never replaces a good cached list.
     */
    private suspend fun writeCityListCache(list: List<CategoryResponse>?) {
        if (!list.isNullOrEmpty()) {
            val json = try {
                JsonExt.moshi.adapter<List<CategoryResponse>>(object : TypeToken<List<CategoryResponse>>() {}.resolvedType)
                    .toJson(list)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            try {
                KtUtilCode.getApplication().cacheDataStore.edit {
                    it[cityListCacheKey] = json ?: ""
                }
            } catch (e: Exception) {
                // Failing to write the cache is not fatal
            }
        }
    }

    override fun onCleared() {
        // Stops callbacks into a cleared view model.
        locationManager.value.removeUpdates(this)
    }

    /**
     * Succeeds only when the code is ERROR_OK and the city is neither blank nor "Unknown";
     * postValue lets the callback arrive on a non-main thread.
     */
    override fun onLocationChanged(p0: TencentLocation?, code: Int, p2: String?) {
        var requestState: RequestState<String>
        if (code == TencentLocation.ERROR_OK) {
            val location = p0?.city
            if (location.isNullOrBlank() || location == "Unknown") {
                requestState = RequestState.Error(LocationException("定位失败"))
            } else {
                // Removes every occurrence of the character 市, not only a trailing one.
                val cityWithoutSuffix = location.replace("市", "")
                requestState = RequestState.Success(cityWithoutSuffix)
            }
        } else {
            requestState = RequestState.Error(LocationException("定位失败"))
        }
        locationResult.postValue(requestState)
    }

    override fun onStatusUpdate(p0: String?, code: Int, p2: String?) {
        // Status codes 1 and 3 are not treated as failures
        if (code != 1 && code != 3) {
            locationResult.postValue(RequestState.Error(LocationException("定位失败")))
        }
    }

    companion object {
        /**
         * The same key is used by the read and the write paths.
         */
        val cityListCacheKey = stringPreferencesKey("city_list_cache")

        private val Context.cacheDataStore by preferencesDataStore(name = "city_list")
    }
}
