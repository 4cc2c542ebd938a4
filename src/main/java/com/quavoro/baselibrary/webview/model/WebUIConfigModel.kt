/*
 * Describes how a web page's top navigation bar and status bar should look, as a JSON model that
 * Moshi reads and writes through the adapter classes next to it. Every property is nullable and
 * defaults to null, so a key missing from the JSON leaves its value null. The nested
 * TopNavigationBarIcon holds the left and right icon lists, and each Icon carries a type, an icon
 * and an action name.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the dedicated WebUIConfigModelJsonAdapter class for this
 * type instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class WebUIConfigModel(
    //顶部导航栏是否可见
    @Json(name = "top_navigation_bar_is_visible")
    val _topNavigationBarIsVisible: Boolean?=null,
    //状态栏是否为浅色
    @Json(name = "is_status_bar_light")
    val _isStatusBarLight: Boolean?=null,
    //顶部导航栏背景色
    @Json(name = "top_navigation_bar_bg")
    val _topNavigationBarBg: String?=null,
    //顶部导航栏icon
    @Json(name = "top_navigation_bar_icon")
    val topNavigationBarIcon: TopNavigationBarIcon?=null,
    //导航栏标题颜色
    @Json(name = "top_navigation_bar_title_color")
    val _topNavigationBarTitleColor: String?=null
) {
    /**
     * These read-only getters expose the underscore-prefixed constructor properties under plain
     * names; note that statusBarLight drops the "is" prefix of its backing field.
     */
    val topNavigationBarIsVisible: Boolean? get() = _topNavigationBarIsVisible
    val statusBarLight: Boolean? get() = _isStatusBarLight
    val topNavigationBarBg: String? get() = _topNavigationBarBg
    val topNavigationBarTitleColor: String? get() = _topNavigationBarTitleColor

    /**
     * Parsed by WebUIConfigModel_TopNavigationBarIconJsonAdapter; both lists stay null when their
     * keys are absent, which is different from an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class TopNavigationBarIcon(
        //顶部导航栏左侧图标
        @Json(name = "left_icons")
        val leftIcons: List<Icon>?=null,
        //顶部导航栏右侧图标
        @Json(name = "right_icons")
        val rightIcons: List<Icon>?=null
    ){
        /**
         * Every field is a free-form string; nothing here checks type or action_name against a
         * fixed set.
         */
        @JsonClass(generateAdapter = true)
        data class Icon(
            //类型
            @Json(name = "type")
            val type: String?=null,
            //图标
            @Json(name = "icon")
            val icon: String?=null,
            //行为名称
            @Json(name = "action_name")
            val actionName: String?=null
        )
    }
}
