/*
 * Backs a profile screen. On creation it collects the app config flow, derives a config value and
 * extra from its items, and publishes the items and a loaded flag through LiveData. On request it
 * fetches a resume summary and parse tips into LiveData, with summary failures reported on a
 * separate error LiveData. A preferences DataStore keeps a JSON list of user ids, which
 * writeWikiDialogInfo appends to and readWikiDialogInfo returns; both swallow exceptions.
 */
package com.quavoro.activity.mine.home

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCoroutine
import com.quavoro.model.http.api.httpResumeApi
import com.quavoro.resume.api.resumeApi
import com.quavoro.student.user.user.StudentUserManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MineViewModel : BaseViewModel() {
    companion object {
        /**
         * Declaring the delegate in the companion object gives one DataStore per file name, as
         * preferencesDataStore requires.
         */
        private val Context.wikiDatastore: DataStore<Preferences> by preferencesDataStore("app_wifi_info")
        private val wikiDialogInfoKey = stringPreferencesKey("wiki_fist_show_dialog_info")
        /**
         * Converts between the stored JSON string and a mutable list of ids.
         */
        private val stringListAdapter = Moshi.Builder()
            .build()
            .adapter<MutableList<String>>(Types.newParameterizedType(List::class.java, String::class.java))
    }

    val parseTips = MutableLiveData<Any?>()

    val mineConfigItems = MutableLiveData<List<AppConfigV2Model.MineConfig.Item?>>()
    /**
     * Holds the first non-zero data value found across the items, and its extra. Both stay null
     * when every value is zero.
     */
    var configValue: Int? = null
    var configExtra: Int? = null
    val configLoaded = MutableLiveData<Boolean>()

    val resumeSummary = MutableLiveData<Any?>()
    val resumeSummaryError = MutableLiveData<Unit>()

    init {
        launchCoroutine(viewModelScope) {
            AppDataFactory.appConfigV2Flow().map {
                it?.mineConfig?.items
            }.filterNotNull().onEach { items ->
                if (items.isNotEmpty()) {
                    // Resetting before each scan stops values from an earlier config surviving a
                    // new one that has no non-zero entry.
                    configValue = null
                    configExtra = null
                    // Take the first entry with a non-zero value across all items
                    for (item in items) {
                        // Example: items A with values [0, 0] and B with [0, 5 (extra 2)] give
                        // configValue 5 and configExtra 2.
                        val data = item.dataList.firstOrNull { it.value != 0 }
                        if (data != null) {
                            configValue = data.value
                            configExtra = data.extra
                            break
                        }
                    }
                    // Posted only for non-empty lists, whereas mineConfigItems also receives empty
                    // lists.
                    configLoaded.postValue(true)
                }
            }.collectLatest {
                mineConfigItems.value = it
            }
        }
    }

    fun getResumeSummary() {
        launchCoroutine(viewModelScope) {
            try {
                resumeSummary.value = resumeApi.getResumeSummary().data
            } catch (_: Throwable) {
                // Leaves resumeSummary unchanged, so observers must watch this LiveData to see a
                // failure.
                resumeSummaryError.value = Unit
            }
        }
    }

    fun loadParseTips() {
        launchCoroutine(viewModelScope) {
            parseTips.value = httpResumeApi.getParseTips().data
        }
    }

    suspend fun writeWikiDialogInfo() {
        try {
            val userId = StudentUserManager.getUserId()
            // With no user id, nothing is stored.
            if (userId.isNotEmpty()) {
                val info = KtUtilCode.getApp().wikiDatastore
                info.edit {
                    // If the stored JSON fails to parse, the exception aborts the edit and the
                    // stored value stays as it was.
                    val jsonList = it[wikiDialogInfoKey]?.let {
                        stringListAdapter.fromJson(it)
                    } ?: mutableListOf()
                    // Ids are appended without checking for duplicates, so stored ["a"] plus user
                    // "a" becomes ["a","a"].
                    jsonList.add(userId)
                    it[wikiDialogInfoKey] = stringListAdapter.toJson(jsonList)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Returns an empty list when the key is absent, the JSON holds null, or reading fails.
     */
    suspend fun readWikiDialogInfo() = try {
        KtUtilCode.getApp().wikiDatastore.data.first().let { pre ->
            pre[wikiDialogInfoKey]?.let { value ->
                stringListAdapter.fromJson(value)
            }
        } ?: mutableListOf()
    } catch (_: Exception) {
        mutableListOf<String>()
    }
}
