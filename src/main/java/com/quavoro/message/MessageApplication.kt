package com.quavoro.message

import android.app.Application
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle

/**
 * The message module's application: the stored message list and totals belong to the user who
 * was logged in, so logging out clears them.
 */
@ModuleAppAnno
class MessageApplication : IApplicationLifecycle {

    override fun onCreate(app: Application) {
        StudentUserManagerService.getService()?.addOnLogoutListener(object : StudentUserManagerService.OnLogoutListener {
            override fun onLogout(token: String) = startWorkerThread(token)
        })
    }

    override fun onDestroy() {
    }

    companion object {
        /** Clears the logged-out user's messages off the main thread. */
        @JvmStatic
        fun startWorkerThread(token: String?) {
            Thread({ MessageRoomDatabase.getInstance().clearAllTables() }, "message-logout").start()
        }
    }
}
