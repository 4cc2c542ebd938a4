package com.quavoro.message

import android.app.Application
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.message_export.MsgService
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * The message module's application: the stored message list and totals belong to the user who
 * was logged in, so logging out clears them.
 */
@ModuleAppAnno
class MessageApplication : IApplicationLifecycle {

    override fun onCreate(app: Application) {
        // The same work as initializer.LoginDispatcher(this, 1): a new login loads that user's
        // message totals.
        StudentUserManagerService.getService()?.addOnLoginListener(object : StudentUserManagerService.OnLoginListener {
            override fun onLogin(token: String) = initMessageModules(this@MessageApplication, token)
        })
        StudentUserManagerService.getService()?.addOnLogoutListener(MessageLogoutListener(0))
    }

    override fun onDestroy() {
    }

    companion object {
        /**
         * After a login: the messages tab and Home's badge read the stored totals, so they are
         * fetched for the user now, off the main thread.
         */
        @JvmStatic
        fun initMessageModules(app: MessageApplication, uid: String) {
            ServiceManager.get(MsgService::class)?.refreshMessageTotalNum(processLifecycleScope)
        }

        /** Clears the logged-out user's messages off the main thread. */
        @JvmStatic
        fun startWorkerThread(token: String?) {
            Thread({ MessageRoomDatabase.getInstance().clearAllTables() }, "message-logout").start()
        }
    }
}
