package com.quavoro.dalibrary.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 埋点数据实例
 *
 * @property adData
 * @property product 归属
 * @property city
 * @property platform 平台
 * @property userUuid
 * @property page 投放位名称
 * @property actionType 操作类型
 * @property eventTime 事件发生时间
 */
@JsonClass(generateAdapter = true)
data class AdUploadBean(
    @Json(name = "ad_data")val adData: AdDataBean,
    @Json(name = "product") val product: String,//归属
    @Json(name = "city") val city: String,
    @Json(name = "platform") val platform: String,//平台
    @Json(name = "user_uuid") val userUuid: String?,
    @Json(name = "page") val page: String,//投放位名称
    @Json(name = "action_type") val actionType: String,// 操作类型
    @Json(name = "event_time") val eventTime: Long,//事件发生时间
)
