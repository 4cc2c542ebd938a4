/*
 * Holds the web page's navigation bar configuration read from JSON by Moshi, keeping the raw
 * nullable values and exposing resolved ones through getters and context-taking functions. Missing
 * booleans resolve to true, and colour strings are parsed with Color.parseColor, falling back to
 * app colour resources. The nested TopNavigationBarIcon type groups optional left and right icon
 * lists.
 */
package com.quavoro.activity.webview

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.quavoro.activity.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebConfigModel(
        @Json(name = "top_navigation_bar_is_visible")   val _topNavigationBarIsVisible: Boolean? = null,
        @Json(name = "is_status_bar_light")   val _isStatusBarLight: Boolean? = null,
        @Json(name = "top_navigation_bar_bg")   val _topNavigationBarBg: String? = null,
        @Json(name = "top_navigation_bar_icon")   val topNavigationBarIcon: TopNavigationBarIcon? = null,
        @Json(name = "top_navigation_bar_title_color")   val _topNavigationBarTitleColor: String? = null,
){
    /**
     * A missing key and an explicit JSON null both resolve to true, so the bar shows unless the
     * config sets false.
     */
    val topNavigationBarIsVisible :Boolean  get() = _topNavigationBarIsVisible ?: true
    val isStatusBarLight :Boolean  get() = _isStatusBarLight ?: true

    // Falls back to the window background colour when the value is missing or unparsable
    fun topNavigationBarBg(context: Context) :Int {
            val str = _topNavigationBarBg
            // Null and empty strings take the fallback without attempting a parse.
            if(str.isNullOrEmpty()){
                return ContextCompat.getColor(context, R.color.window_background)
            }
            return try {
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" yields
                // 0xFFFF0000. Any other text throws, and the catch turns that into the fallback.
                Color.parseColor(str)
            }catch (e: Exception){
                ContextCompat.getColor(context, R.color.window_background)
            }
        }

    // Falls back to the title bar text colour when the value is missing or unparsable
    fun topNavigationBarTitleColor(context: Context) :Int {
            val str = _topNavigationBarTitleColor
            // This uses the same parse-and-fallback steps as topNavigationBarBg, with the title
            // colour resource as the default.
            if(str.isNullOrEmpty()){
                return ContextCompat.getColor(context, R.color.titleBar_color_title)
            }
            return try {
                Color.parseColor(str)
            }catch (e: Exception){
                ContextCompat.getColor(context, R.color.titleBar_color_title)
            }
        }
    /**
     * Both lists and every Icon field may be null, so callers must handle absent entries.
     */
    @JsonClass(generateAdapter = true)
    data class TopNavigationBarIcon(
            @Json(name = "left_icons")   val leftIcons: List<Icon>? = null,
            @Json(name = "right_icons")   val rightIcons: List<Icon>? = null,
    ){
        @JsonClass(generateAdapter = true)
        data class Icon(
                @Json(name = "type")   val type: String? = null,
                @Json(name = "icon")   val icon: String? = null,
                @Json(name = "action_name")   val actionName: String? = null,
        )
    }
}
