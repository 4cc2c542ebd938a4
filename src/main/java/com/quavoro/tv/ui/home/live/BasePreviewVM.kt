/*
 * Decides whether the live-room slide guide should appear, once per user. A DataStore record holds
 * the uuid of the last user who saw it, with an empty string standing for a logged-out viewer. On
 * creation the view model compares that record with the current user and publishes the guide text,
 * or an empty string, through slideGuide. savePageSlideShowed writes the current marker and clears
 * the text.
 */
package com.quavoro.tv.ui.home.live

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first

class BasePreviewVM(guideText: String) : BaseViewModel() {

    object ShowedSlideGuideUtils {

        /**
         * The delegate gives one preferences store per process, which both helpers share.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "sxs_kx_live")

        val showGuideUuidKey = stringPreferencesKey("kx_live_show_guide_uuid")

        suspend fun isShowedPageSlideGuide(): Boolean {
            val context = KtUtilCode.getApplication()
            val showGuideUuid = context.dataStore.data.first()[showGuideUuidKey]
            val userServer = ServiceManager.get(StudentUserManagerService::class)
            // 没登录 并且 uuid 为空串
            if (userServer == null) return false
            // Only one record is kept, so a guide seen under one account reads as unseen for
            // another: stored "A" and current uuid "B" returns false.
            if (!userServer.isLogin) return showGuideUuid != null && showGuideUuid == ""
            val uuid = userServer.userInfo()?.uuid
            return showGuideUuid != null && showGuideUuid == uuid
        }

        suspend fun savePageSlideShowed() {
            val userServer = ServiceManager.get(StudentUserManagerService::class) ?: return
            // A logged-in user whose info or uuid is null is also written as "".
            val uuid = if (!userServer.isLogin) {
                ""
            } else {
                userServer.userInfo()?.uuid
            }
            val context = KtUtilCode.getApplication()
            context.dataStore.edit {
                it[showGuideUuidKey] = uuid ?: ""
            }
        }
    }

    /**
     * 用于标识是否显示过直播间滑动提示
     */
    val slideGuide = MutableLiveData<String>()

    init {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val isShowed = ShowedSlideGuideUtils.isShowedPageSlideGuide()
            // An empty string marks the guide as already seen.
            slideGuide.value = if (!isShowed) {
                guideText
            } else {
                ""
            }
        }.start()
    }

    fun savePageSlideShowed() {
        // An empty value means the marker was already saved or read as seen. A null value, while
        // the first read is still pending, does not return here.
        if (slideGuide.value == "") return
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            ShowedSlideGuideUtils.savePageSlideShowed()
            slideGuide.value = ""
        }.start()
    }

    companion object {

        fun factory(guideText: String): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The constructor needs guideText, so a custom factory is required to pass it in.
                return BasePreviewVM(guideText) as T
            }
        }
    }
}
