/*
 * Loads the region list for the choose-area screen and prefers a JSON copy kept in a preferences
 * DataStore over the network. The init block reads the cache first. If the cache is missing, empty
 * or holds one element, a network fetch runs and its result is published and stored. Otherwise the
 * cached list is published, and the network is called only to refresh the stored copy. Results and
 * error text reach the screen through two LiveData fields.
 */
package com.quavoro.activity.start

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.model.http.api.api
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlinx.coroutines.flow.first

class ChooseAreaVM: BaseViewModel() {

    private val regionListData = MutableLiveData<List<RegionResponse>?>()
    fun getRegionList() = regionListData

    private val errorData = MutableLiveData<String?>()
    fun getErrorMessage() = errorData

    private companion object {
        val cacheKey = stringPreferencesKey("area_list_cache")
        private val Context.cacheDataStore by preferencesDataStore("area_list")
        val regionListAdapter = run {
            val jsonAdapter = Moshi.Builder().build()
                .adapter<List<RegionResponse>>(
                    Types.newParameterizedType(
                        List::class.java,
                        RegionResponse::class.java
                    )
                )
            jsonAdapter
        }

        /**
         * Returns null when no entry exists or when reading or parsing throws, so the caller
         * treats a corrupt cache like a missing one.
         */
        suspend fun ChooseAreaVM.readRegionListCache(): List<RegionResponse>? {
            return try {
                KtUtilCode.getApplication().cacheDataStore.data.first()[cacheKey]?.let {
                    regionListAdapter.fromJson(it)
                }
            }catch (_: Throwable) {
                null
            }
        }

        suspend fun ChooseAreaVM.writeRegionListCache(list: List<RegionResponse>) {
            // Empty lists are never written, so any stored entry holds at least one element.
            if (list.isEmpty()) return
            try {
                val json = regionListAdapter.toJson(list)
                KtUtilCode.getApplication().cacheDataStore.edit {
                    it[cacheKey] = json
                }
            }catch (_: Exception) {
                // a failed cache write is ignored
            }
        }
    }

    init {
        viewModelScope.launchCatch(onError = { err ->
            errorData.value = err.message
        }) {
            val cacheList = readRegionListCache()
            // A cache with only one element is handled like an empty one and goes to the network
            // instead of being shown.
            if (cacheList.isNullOrEmpty() || cacheList.size == 1) {
                val list = api.getPhoneArea().msg
                if (list == null) {
                    errorData.value = "暂无数据"
                    return@launchCatch
                }
                regionListData.value = list
                writeRegionListCache(list)
                return@launchCatch
            }
            // show the cached list first, then refresh the cache from the network
            regionListData.value = cacheList
            // The refreshed list is only written to the cache and not published, so it shows up on
            // the next load.
            try {
                api.getPhoneArea().msg?.let {
                    writeRegionListCache(it)
                }
            }catch (_: Exception) {
                // a failed background refresh keeps the cached list on screen
            }
        }
    }
}
