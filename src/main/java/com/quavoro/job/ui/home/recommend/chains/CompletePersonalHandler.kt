/*
 * Chain step that may prompt the user to complete a personal profile before control passes onward.
 * It skips the prompt if the prompt was shown before or AppConfig.isInitialized is set, and it
 * consumes that flag. Otherwise it fetches user info in the lifecycle scope. If any required field
 * is empty, it shows the dialog, tracks the impression and records that the dialog was shown. The
 * dialog's action routes to the online user-info resume page.
 */
package com.quavoro.job.ui.home.recommend.chains

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.home.recommend.dialog.CompletePersonalInfoDialog
import com.quavoro.job.util.SPUtils
import com.quavoro.ktutils.core.launchRequest
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.Router

import java.lang.ref.WeakReference

class CompletePersonalHandler(context: Context?, private val viewLifecycleOwner: LifecycleOwner) :
    DialogHandler() {
    /**
     * Held weakly so the pending request does not keep the context alive; if the context is gone
     * when the result arrives, nothing is shown.
     */
    private val contextRef = WeakReference(context)
    override fun handlerRequest() {
        val hasLaunched = SPUtils.getHasShownCompleteInfoDialog() ||
                AppConfig.isInitialized
        if (hasLaunched) {
            // Reset so that the flag suppresses the prompt for one pass only.
            AppConfig.isInitialized = false
            handleNext()
        } else {
            val userService =
                StudentUserManagerService.serviceOrNull ?: return handleNext()
            viewLifecycleOwner.lifecycleScope.launchRequest {
                val userInfo = userService.userInfo()
                if (userInfo == null) {
                    handleNext()
                } else if (userInfo.name.isEmpty() || userInfo.school.isEmpty() ||  userInfo.major.isEmpty() || userInfo.education.isEmpty() || userInfo.graduationYear.isEmpty() || userInfo.city.isEmpty()) {
                    // Neither showing the dialog nor a lost context calls handleNext, so the chain
                    // stops at this step in both cases.
                    contextRef.get()?.let { context ->
                        CompletePersonalInfoDialog(context) {
                            Router.with(context).host("resume")
                                .path("online/user_info").forward()
                            DAHelper.trackEvent(
                                "sxssy",
                                "Homepage",
                                "sxs_1000294"
                            )
                        }.show()
                        DAHelper.trackEvent(
                            "sxssy",
                            "Homepage",
                            "sxs_1000293"
                        )
                        SPUtils.setHasShownCompleteInfoDialog(true)
                    }
                } else handleNext()
            }
        }
    }
}
