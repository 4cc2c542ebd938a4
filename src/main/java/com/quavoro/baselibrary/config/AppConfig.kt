/*
 * Holds app-wide settings. A private SharedPreferences file backs the guide version, the cached
 * video URL and the debug mode. The WebView cookie store holds the position value under a host
 * chosen by the debug mode. The current function, the web monitor switch and the initialized flag
 * live only in memory. Because cookieDomain reads getDebugMode on every access, changing the
 * stored mode moves position reads and writes to the other host.
 */
package com.quavoro.baselibrary.config

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.KtUtilCode

object AppConfig {

    private val sharedPreferences: SharedPreferences =
        KtUtilCode.getApplication().getSharedPreferences("sxs_app_info", Context.MODE_PRIVATE)

    val privacyConfig = PrivacyConfig(sharedPreferences)

    /** Whether web page loads are reported to the web view monitor; off until switched on. */
    val webMonitor = WebMonitorSwitch()

    class WebMonitorSwitch {
        var enabled = false

        fun isEnabled() = enabled
    }

    /**
     * The app function ("app_func_...") the user last came through on the way to a position (similar
     * positions, alumni deliveries, batch apply, ...); kept in memory only.
     */
    var currentFunction: String = ""
        private set

    fun recordFunction(function: String) {
        currentFunction = function
    }

    private var isInitialized = false

    private val cookieDomain
        get() = if (getDebugMode() == DebugMode.ONLINE)
            "online.example" else "test.example"

    /**
     * Reads -1 until a value has been stored; the setter's apply() writes to disk asynchronously.
     */
    var guideVersion: Int
        get() {
            return sharedPreferences.getInt("key_guide_version", -1)
        }
        set(value) {
            sharedPreferences.edit().putInt("key_guide_version", value).apply()
        }

    var cachedVideoUrl: String?
        get() {
            return sharedPreferences.getString("key_cached_video_url", null)
        }
        set(value) {
            sharedPreferences.edit().putString("key_cached_video_url", value).apply()
        }

    var position: String
        get() {
            // Without a CookieManager the getter returns app_default and the setter does nothing.
            val cookieManager = CookieManager.getInstance() ?: return "app_default"
            val cookies = cookieManager.getCookie(cookieDomain) ?: ""
            var position = ""
            cookies.split(";").forEach { cookie ->
                val trim = cookie.trim()
                // Any cookie whose text contains "position" matches, and the last match wins. The
                // value is whatever follows the first "=", so " position=campus" gives "campus",
                // while a bare "position" gives app_default.
                if (trim.contains("position")) {
                    position = cookie.split("=").getOrNull(1) ?: "app_default"
                }
            }
            return position.ifEmpty { "app_default" }
        }
        set(value) {
            val cookieManager = CookieManager.getInstance() ?: return
            cookieManager.setCookie(cookieDomain, "position=${value}")
        }

    /**
     * 获取调试模式
     */
    fun getDebugMode(): DebugMode {
        // A missing key and any unrecognized string both fall back to ONLINE, so only sit1, sit2,
        // uat and dev select a non-online mode.
        return when (sharedPreferences.getString("key_debug_mode", null)) {
            "sit1" -> DebugMode.SIT1
            "sit2" -> DebugMode.SIT2
            "uat" -> DebugMode.UAT
            "dev" -> DebugMode.DEV
            "online" -> DebugMode.ONLINE
            null -> DebugMode.ONLINE
            else -> DebugMode.ONLINE
        }
    }

    /** Records an app event (an id such as "app_msg_hryy") with the app's own analytics. */
    fun logEvent(eventId: String) {
        DAHelper.addEvent("", "app", eventId)
    }

    fun isInitialized(): Boolean {
        return isInitialized
    }

    fun setInitialized(initialized: Boolean) {
        this.isInitialized = initialized
    }

    enum class DebugMode {
        DEV,
        SIT1,
        SIT2,
        UAT,
        ONLINE
    }
}
