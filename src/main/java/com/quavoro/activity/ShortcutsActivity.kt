/*
 * An entry activity for app shortcuts. Once privacy consent is given, it maps the intent data
 * string to an analytics event and a stored route, starts HomeActivity and finishes. Without
 * consent, it shows the privacy dialog and the two listeners decide what happens next.
 */
package com.quavoro.activity

import android.app.Activity
import android.os.Bundle
import com.quavoro.activity.home.HomeActivity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.baselibrary.config.TempRouterInfo
import com.quavoro.dalibrary.DAHelper
import com.quavoro.setting_export.SettingService
import com.xiaojinzi.component.impl.service.ServiceManager

class ShortcutsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without consent, intent handling waits for the dialog. Listener 0 resumes it through
        // handleShortcutIntent, and listener 1 goes to the tourist main screen instead.
        if (AppConfig.privacyConfig.isPrivacyAgreed) {
            handleShortcutIntent()
        } else {
            ServiceManager.get(SettingService::class)?.showPrivacyDialog(
                this,
                ShortcutClickListener(this, 0),
                ShortcutClickListener(this, 1)
            )
        }
    }

    fun handleShortcutIntent() {
        // If reading dataString throws, the activity finishes without logging an event or routing.
        val shortcutFlag: String? = try {
            intent.dataString
        } catch (e: Exception) {
            finish()
            return
        }
        // A null or unknown flag logs no event.
        when (shortcutFlag) {
            "search_job" -> DAHelper.addEvent("shortcut", "andriod", "sxs_1000615")
            "deliver_feedback" -> DAHelper.addEvent("shortcut", "andriod", "sxs_1000616")
            "mine_collection" -> DAHelper.addEvent("shortcut", "andriod", "sxs_1000617")
        }
        // Any other flag, including null, gives null.
        val tempRouterInfo: TempRouterInfo? = when (shortcutFlag) {
            "search_job" -> TempRouterInfo("home", "search")
            "deliver_feedback" -> TempRouterInfo("job", "deliver")
            "mine_collection" -> TempRouterInfo("user", "collect")
            else -> null
        }
        // Written before HomeActivity.start. A null value clears any route stored earlier.
        InMemoryConfig.tempRouterInfo = tempRouterInfo

        HomeActivity.start(this)
        // Finished right after starting HomeActivity, so this activity only passes the request
        // along.
        finish()
    }

    companion object
}
