package com.quavoro.dalibrary.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
  推荐埋点参数

* */
@JsonClass(generateAdapter = true)
data class RecommendTrackingBean(
    @Json(name = "user_uuid") val userId:String,
    @Json(name = "mid") val deviceId: String,
    @Json(name = "version") val version: String,
    @Json(name = "platfrom") val platform: String = "Android",
    @Json(name = "page") val page: String,//当前页面
    @Json(name = "page_from") val pageFrom:String?,//上一页面
    @Json(name = "event_type") val eventType: String,// 事件
    @Json(name = "event_id") val eventId: String,//操作区域
    @Json(name = "mxa_Data") val mxaData: String,// mxaRequestId （JSON 字符串）
    ) {
}
