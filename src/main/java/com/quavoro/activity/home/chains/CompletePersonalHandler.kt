/*
 * Acts as a chain step that shows the complete-profile dialog once per user. It checks a per-user
 * preference flag, loads the user info, and shows the dialog when any required field is missing,
 * then sets the flag. When the flag is already set, the service is absent, no info is found or the
 * profile is complete, it hands control to the next handler. The loading and checks run in the
 * owner's lifecycleScope.
 */
package com.quavoro.activity.home.chains

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.util.SPUtils
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.ui.dialog.CompletePersonalInfoDialog
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user_export.StudentUserManagerService
import java.lang.ref.WeakReference

class CompletePersonalHandler(
    context: Context,
    private val viewLifecycleOwner: LifecycleOwner
) : DialogHandler() {
    /**
     * Holds the context weakly so a pending coroutine does not keep it alive.
     */
    private val contextRef = WeakReference<Context>(context)

    override fun handlerRequest() {
        val dialogSp = SPUtils.configPrefs
        // Appends the user id so each user has a separate shown flag.
        val tag =
            "key_complete_personal_dialog${StudentUserManager.currentUserId()}"
        if (!dialogSp.getBoolean(tag, false)) {
            StudentUserManagerService.getService()?.let { service ->

                viewLifecycleOwner.lifecycleScope.launchCatch {
                    // A start keeps the copy from the user table, which has no dataFinder (the refresh,
                    // equal to it, does not replace it in the flow): then the server is asked
                    val info = service.userInfo().takeIf { it.dataFinder != null } ?: service.refreshUserInfo()
                    // With no cached or refreshed info, the chain moves on.
                    if (info == null) {
                        passToNext()
                        return@launchCatch
                    }
                    // Any missing required field means the profile is incomplete
                    if (info.name.isEmpty() || info.sex.isEmpty() || info.school.isEmpty()
                        || info.major.isEmpty() || info.degree.isEmpty() || info.dataFinder?.graduateYear == null
                    ) {
                        // Showing the dialog ends the chain here, because passToNext is not called
                        // in this branch.
                        contextRef.get()?.let { context ->
                            CompletePersonalInfoDialog(context).apply {
                                setOnConfirm(HomeClickListener(context, 0))
                            }.show()
                            DAHelper.addEvent("sxssy", "Homepage", "sxs_1000293")
                            // The flag is set only after the dialog was shown, so a dialog that
                            // was never shown is retried next time.
                            SPUtils.configPrefs.edit().putBoolean(tag, true).apply()
                        }
                    } else {
                        passToNext()
                    }
                }

            } ?: passToNext()
        } else passToNext()
    }
}
