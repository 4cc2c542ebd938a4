/*
 * Routes a tapped push notification to the right home screen. The JSON payload comes from an
 * intent extra or the data URI. resolvePushType stores either a route or an ad in InMemoryConfig
 * and logs an analytics event; openFromIntent then reports the click. HR-type pushes open
 * HrLoginHomeActivity and everything else opens HomeActivity. If privacy consent is missing, the
 * activity first shows the consent dialog; declining sends the user to the tourist main screen.
 */
package com.quavoro.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.quavoro.activity.home.HomeActivity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.baselibrary.config.SimpleAd
import com.quavoro.baselibrary.config.TempRouterInfo
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.matches
import com.quavoro.push.PushHelper
import com.quavoro.setting_export.SettingService
import com.xiaojinzi.component.impl.service.ServiceManager
import org.json.JSONObject

@Keep
class PushActivity : Activity() {

    companion object {

        private enum class Type { STU, HR }

        private fun resolvePushType(jPushContent: JSONObject): Type {
            val extras = jPushContent.getJSONObject("n_extras")
            val router = if (extras.has("router") && !extras.isNull("router")) {
                extras.getString("router")
            } else null
            val pushType = if (extras.has("push_type") && !extras.isNull("push_type")) {
                extras.getString("push_type")
            } else null
            val msgId = jPushContent.getString("msg_id")

            val exposureExt = JSONObject()
            exposureExt.put("push_id", msgId)
            exposureExt.put("push_type", pushType)

            if (!router.isNullOrBlank()) {
                // 将路由写入内存缓存
                InMemoryConfig.tempRouterInfo = TempRouterInfo(router)
                DAHelper.addEvent(router, "push", "sxs_1000541", extValue = exposureExt.toString())
                return if (router.startsWith("shixisenghr", ignoreCase = true)) Type.HR else Type.STU
            }

            val type = extras.getString("type")
            val target = extras.getString("target")
            if (type.matches("[a-zA-z]+://[^\\s]*")) {
                // type 是网址
                InMemoryConfig.tempRouterInfo = TempRouterInfo(type)
            } else {
                InMemoryConfig.simpleAd = SimpleAd(type, target)
            }
            DAHelper.addEvent(type, "push", "sxs_1000541", target, extValue = exposureExt.toString())
            return Type.STU
        }

        /**
         * The JMessageExtra extra is checked first and the data URI second. A blank payload opens
         * HomeActivity without parsing.
         */
        fun openFromIntent(context: Context, intent: Intent) {
            var router = intent.extras?.getString("JMessageExtra")
            if (router == null) {
                router = intent.dataString
            }
            if (router.isNullOrBlank()) {
                HomeActivity.start(context)
                return
            }

            var type: Type? = null
            try {
                val jPushContent = JSONObject(router)
                type = resolvePushType(jPushContent)

                // The click is reported only after resolvePushType succeeds. A missing msg_id or
                // rom_type skips the report but keeps the resolved type. getInt and toByte keep
                // only the low 8 bits of rom_type.
                val msgId = jPushContent.getString("msg_id")
                val romType = jPushContent.getInt("rom_type").toByte()
                PushHelper.reportPushClick(context, msgId, romType)
            } catch (e: Exception) {
            }

            if (type == Type.HR) {
                HrLoginHomeActivity.start(context, false)
            } else {
                HomeActivity.start(context)
            }
        }

        /**
         * Same routing as openFromIntent, but the payload string is passed in directly and no
         * click is reported.
         */
        fun openFromExtras(context: Context, extras: String) {
            var type: Type? = null
            try {
                val jPushContent = JSONObject(extras)
                type = resolvePushType(jPushContent)
            } catch (e: Exception) {
            }

            if (type == Type.HR) {
                HrLoginHomeActivity.start(context, false)
            } else {
                HomeActivity.start(context)
            }
        }
    }

    private fun goIntent(intent: Intent) {
        openFromIntent(this, intent)
    }

    /**
     * Routing waits for privacy consent. Accepting the dialog continues to goIntent; the other
     * callback opens the tourist main screen instead.
     */
    private fun handleIntent(intent: Intent) {
        if (AppConfig.privacyConfig.isPrivacyAgreed) {
            goIntent(intent)
        } else {
            ServiceManager.get(SettingService::class)?.run {
                showPrivacyDialog(this@PushActivity, { goIntent(intent) }) {
                    ServiceManager.get(JobService::class)?.gotoTouristMainAct(this@PushActivity)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // With no intent there is nothing to route, so the activity just closes.
        if (intent == null) {
            finish()
            return
        } else {
            handleIntent(intent)
        }
    }

    /**
     * The activity only hands off to another screen, so it finishes once that screen covers it and
     * stays out of the back stack.
     */
    override fun onPause() {
        super.onPause()
        finish()
    }
}
