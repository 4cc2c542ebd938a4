/*
 * Keeps app-wide, video and push settings in three separate private SharedPreferences files, one
 * per nested object, each opened from the application context when that object is first accessed.
 * Getters read the file directly; setters pass the file, key and value to AppHelpers.
 */
package com.quavoro.setting_export

import android.content.Context
import app.common.support.AppHelpers
import com.quavoro.ktutils.KtUtilCode

object SettingConfig {
    private val prefs = KtUtilCode.getApplication().getSharedPreferences("sxs_config_app", Context.MODE_PRIVATE)
    /**
     * Returns an empty string when the key is absent and also if getString yields null, so callers
     * never see null.
     */
    fun getIgnoreUpdateVersion() = prefs.getString("key_ignore_update_version", "") ?: ""
    fun setIgnoreUpdateVersion(value: String) = AppHelpers.putStringPref(prefs, "key_ignore_update_version", value)

    object Video {
        private val prefs = KtUtilCode.getApplication().getSharedPreferences("sxs_config_video", Context.MODE_PRIVATE)
        // Defaults to true, so autoplay on mobile networks stays on until it is set to false.
        fun getMobileNetworkAutoPlay() = prefs.getBoolean("key_mobile_network_auto_play", true)
        fun setMobileNetworkAutoPlay(state: Boolean) = AppHelpers.putBooleanPref(prefs, "key_mobile_network_auto_play", state)
    }
    object Push {
        private val prefs = KtUtilCode.getApplication().getSharedPreferences("sxs_config_push", Context.MODE_PRIVATE)
    }
}
