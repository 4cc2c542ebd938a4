/*
 * Wires the community module into app startup: on create it registers a login listener and
 * publishes a delete-message bridge, and on destroy it clears that bridge. Push setup runs on the
 * IO dispatcher in the process lifecycle scope, either guarded through initTreeHolePush or
 * unguarded through onCreateCallback. Both paths record a send time in TreeHoleDataStoreUtils
 * after the request.
 */
package com.quavoro.community

import android.app.Application
import com.quavoro.community.api.privateApi
import com.quavoro.community.util.TreeHoleDataStoreUtils
import com.quavoro.community_export.CommunityApiBridge
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import kotlinx.coroutines.Dispatchers

@ModuleAppAnno
class CommunityApplication : IApplicationLifecycle {

    fun initTreeHolePush(){
        processLifecycleScope.launchCatch(Dispatchers.IO) {
            if (TreeHoleDataStoreUtils.initPushPosted()) {
                return@launchCatch
            }
            // The time is saved only after initPush returns without throwing, so a thrown request
            // leaves the stored state unchanged; the response body is not inspected.
            privateApi.initPush()
            TreeHoleDataStoreUtils.saveInitPushedLatestTime()
        }
    }

    override fun onCreate(app: Application) {
        // 登录后初始化树洞推送
        StudentUserManagerService.getService()?.addOnLoginListener(CommunityLoginListener())
        // Outside modules reach deleteMessage through this bridge object; the AppResponse it
        // returns is dropped.
        CommunityApiBridge.privateCommunityApi = object : CommunityApiBridge.PrivateCommunityApi {
            override suspend fun deleteMessage() {
                privateApi.deleteMessage()
            }
        }
    }

    companion object {
        /** The login hook ([CommunityLoginListener]): every login re-sends initPush, without the posted check. */
        @JvmStatic
        fun onCreateCallback(token: String) {
            processLifecycleScope.launchCatch(Dispatchers.IO) {
                privateApi.initPush()
                TreeHoleDataStoreUtils.saveInitPushedLatestTime()
            }
        }
    }

    override fun onDestroy() {
        // Clears the bridge so callers find null once the module is torn down.
        CommunityApiBridge.privateCommunityApi = null
    }

}
