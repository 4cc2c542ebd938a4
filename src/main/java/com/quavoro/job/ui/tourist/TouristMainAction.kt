/*
 * Action callbacks for the tourist home screen, chosen by actionId. 0 handles a back press by
 * finishing every task of the app, 1 goes to login (through the privacy dialog if consent is
 * missing), and any other id opens the job detail screen for a UUID. afterPrivacyAgreed in the
 * companion is also called by the detail screen, so both screens share one route after consent.
 */
package com.quavoro.job.ui.tourist

import android.app.ActivityManager
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.setting_export.SettingService
import com.quavoro.student.user.ui.login.LoginActivity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

class TouristMainAction(
    private val activity: TouristMainActivity,
    private val actionId: Int
) : (Any?) -> Any? {
    /**
     * p1 is cast to the type this actionId expects, so pairing an id with the wrong argument
     * throws ClassCastException; the result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (actionId) {
            0 -> {
                // The callback is only cast, never used; finishing and removing every app task
                // closes the whole app instead of just popping this activity.
                val it = p1 as OnBackPressedCallback
                val applicationContext = activity.applicationContext
                (applicationContext.getSystemService(
                    ActivityManager::class.java
                )?.appTasks
                    ?: emptyList()).forEach { task ->
                    task.finishAndRemoveTask()
                }
            }

            1 -> {
                val it = p1 as View
                // With consent already given, login opens and this screen closes. Otherwise the
                // privacy dialog is shown, its second callback does nothing, and a null service
                // lookup means no dialog appears at all.
                if (AppConfig.privacyConfig.isPrivacyAgreed) {
                    LoginActivity.start(activity)
                    activity.finish()
                } else {
                    ServiceManager.get(SettingService::class)
                        ?.showPrivacyDialog(
                            activity,
                            { afterPrivacyAgreed(activity) },
                            {}
                        )
                }
            }

            else -> {
                val it = p1 as String
                // The UUID is stored under "key_uuid", the same key TouristPositionInfoProvider
                // reads back on the detail screen.
                Intent(activity, TouristPositionInfoActivity::class.java).apply {
                    putExtra("key_uuid", it)
                }.let(activity::startActivity)
            }
        }
        return Unit
    }

    companion object {
        /**
         * The privacy dialog's agree button: a first start goes through the intro guide (this screen
         * closes once it opens), a returning user to the login screen.
         */
        fun afterPrivacyAgreed(activity: android.app.Activity) {
            if (AppConfig.guideVersion == -1) {
                Router.with(activity).host("app").path("guide")
                    .afterStartActivityAction { if (activity is TouristMainActivity) activity.finish() }
                    .forward()
            } else {
                LoginActivity.start(activity)
                activity.finish()
            }
        }
    }
}
