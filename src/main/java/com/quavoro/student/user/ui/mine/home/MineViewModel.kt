/*
 * Backs the "mine" home screen. On creation it watches the app configuration flow, publishes the
 * mine-config items and records the first A/B test id and group found among them. It also keeps a
 * list of user ids as a JSON string in a preferences DataStore, appended by writeWikiDialogInfo
 * and read back by readWikiDialogInfo. Two on-demand calls fetch the resume summary and parse tips
 * through a ResumeService looked up at call time. Results reach the screen through LiveData fields
 * it observes.
 */
package com.quavoro.student.user.ui.mine.home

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
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume_export.ResumeService
import com.quavoro.resume_export.model.ParseTipsModel
import com.quavoro.resume_export.model.ResumeSummaryResponse
import com.quavoro.student.user.user.StudentUserManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MineViewModel : BaseViewModel() {

    companion object {
        /**
         * The value is a JSON array string, so every read and write goes through
         * stringListAdapter.
         */
        private val wikiDialogInfoKey = stringPreferencesKey("wiki_fist_show_dialog_info")
        /**
         * Kept in the companion so the process holds one DataStore per file name, which
         * preferencesDataStore requires.
         */
        private val wikiDatastoreDelegate = preferencesDataStore(name = "app_wifi_info")

        private val Context.wikiDatastore: DataStore<Preferences> by wikiDatastoreDelegate
        private val stringListAdapter = Moshi.Builder()
            .build()
            .adapter<MutableList<String>>(
                Types.newParameterizedType(List::class.java, String::class.java)
            )
    }

    val parseTipsLiveData = MutableLiveData<ParseTipsModel?>()
    val configItemsLiveData = MutableLiveData<List<AppConfigV2Model.MineConfig.Item>?>()
    /**
     * Posted true only when a non-empty item list arrives and never reset to false here.
     */
    val mineConfigLoaded = MutableLiveData<Boolean?>()
    val resumeSummaryLiveData = MutableLiveData<ResumeSummaryResponse?>()
    val resumeSummaryFailed = MutableLiveData<Unit?>()

    /**
     * Together with mineConfigType, cleared on each non-empty emission and then left null if no
     * item carries a non-zero abTestId.
     */
    var mineConfigId: Int? = null
    var mineConfigType: Int? = null

    init {
        viewModelScope.launchCatch {
            AppDataFactory.getAppConfigFlow()
                .map { it?.mineConfig?.items }
                .filterNotNull()
                .onEach { items ->
                    if (items.isNotEmpty()) {
                        mineConfigId = null
                        mineConfigType = null
                        for (item in items) {
                            // Items A (data ids 0, 0) and B (data ids 0, then 7 with group 2) give
                            // id 7 and group 2, and the loop stops at B.
                            val abTest = item.data.firstOrNull { it.abTestId != 0 }
                            if (abTest != null) {
                                mineConfigId = abTest.abTestId
                                mineConfigType = abTest.abTestGroupId
                                break
                            }
                        }
                        mineConfigLoaded.postValue(true)
                    }
                }
                .collectLatest {
                    configItemsLiveData.value = it
                }
        }
    }

    suspend fun readWikiDialogInfo(): List<String> {
        return try {
            // A missing key yields null and so an empty list. Any exception, malformed JSON
            // included, also returns an empty list.
            val infoStr = KtUtilCode.getApplication().wikiDatastore.data.first()[wikiDialogInfoKey]
            infoStr?.let { stringListAdapter.fromJson(it) } ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    suspend fun writeWikiDialogInfo() {
        try {
            val userId = StudentUserManager.currentUserId()
            // With no user id, nothing is written.
            if (userId.isEmpty()) return
            // edit runs the read, append and write as one transaction, so two concurrent calls
            // both land.
            KtUtilCode.getApplication().wikiDatastore.edit {
                val infoStr = it[wikiDialogInfoKey]
                val infoList = infoStr?.let { str ->
                    stringListAdapter.fromJson(str)
                } ?: arrayListOf()
                // No duplicate check: two calls for user u1 store ["u1","u1"].
                infoList.add(userId)
                it[wikiDialogInfoKey] = stringListAdapter.toJson(infoList)
            }
        } catch (e: Exception) {
            // Storage or parsing failures are ignored
        }
    }

    /**
     * Only this call passes an onError, which sets the one-shot failure signal. A missing service
     * or a null response publishes null rather than a failure.
     */
    fun getResumeSummary() {
        viewModelScope.launchCatch(
            onError = { _ ->
                resumeSummaryFailed.value = Unit
            }
        ) {

            val resumeService = ServiceManager.get(ResumeService::class)
            if (resumeService == null) {
                resumeSummaryLiveData.value = null
                return@launchCatch
            }

            resumeSummaryLiveData.value = resumeService.getResumeSummary()?.msg
        }
    }

    fun loadParseTips() {
        viewModelScope.launchCatch {

            val resumeService = ServiceManager.get(ResumeService::class)
            if (resumeService == null) {
                parseTipsLiveData.value = null
                return@launchCatch
            }

            // A null response or null data publishes null, the same as a missing service.
            parseTipsLiveData.value = resumeService.loadParseResumeTips()?.data
        }
    }

}
