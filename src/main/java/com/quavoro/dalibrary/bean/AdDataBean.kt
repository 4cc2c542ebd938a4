package com.quavoro.dalibrary.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 公共投放位置
 *
 * @property link 跳转链接
 * @property position 广告位名称
 * @property img 图片
 * @property title 标题
 * @property materialTime 生效开始时间
 * @property type 广告类型
 * @property desc 文案
 * @property campaignType 广告系列类型
 * @property hideimg 不轮播图片
 * @property campaignUuid 广告系列uuid
 * @property materialType 投放平台名称：app或pc
 * @property positionId 广告位id
 */
@JsonClass(generateAdapter = true)
class AdDataBean(
    @Json(name = "link")val link: String?,//跳转链接
    @Json(name = "position")val position: String?,//广告位名称
    @Json(name = "img")val img: String?,//图片
    @Json(name = "title")val title: String?,//标题
    @Json(name = "material_time")val materialTime: String?,//生效开始时间
    @Json(name = "type")val type: String?,//广告类型
    @Json(name = "desc")val desc: String?,//文案
    @Json(name = "campaign_type")val campaignType: String?,//广告系列类型
    @Json(name = "hideimg")val hideimg: String?,//不轮播图片
    @Json(name = "campaign_uuid")val campaignUuid: String?,//广告系列uuid
    @Json(name = "material_type")val materialType: String?,
    @Json(name = "position_id")val positionId: String?//广告位id

) {




}
