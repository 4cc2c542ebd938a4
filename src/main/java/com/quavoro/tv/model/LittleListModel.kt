package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param id 实习id
 * @param stateCode 状态码
 * @param beginTime 开始时间
 * @param title 实习名称
 * @param heatTag 热度标签
 * @param companyUuid 公司id
 * @param companyName 公司名字
 * @param companyLogo 公司logo
 * @param smallImgUrl 小封面
 * @param internInfo 实习信息
 * @param heatNum 热度
 */
@JsonClass(generateAdapter = true)
data class LittleListModel(
    @Json(name = "id") val id: Long,
    @Json(name = "state_code") val stateCode: Int, // 状态
    @Json(name = "begin_time") val beginTime: Long, // 开始时间
    @Json(name = "title") val title: String,
    @Json(name = "heat_tag") val heatTag: HeatTag,
    @Json(name = "company_uuid") val companyUuid: String,
    @Json(name = "company_name") val companyName: String,
    @Json(name = "company_logo") val companyLogo: String,
    @Json(name = "small_img_url") val smallImgUrl: String,
    @Json(name = "intern_info") val internInfo: String,
    @Json(name = "heat_num") val heatNum: Int,
){
    /**
     * heat_tag is required and cannot be null, so a missing or null tag makes the whole item fail
     * to parse.
     */
    @JsonClass(generateAdapter = true)
    data class HeatTag(
        @Json(name = "desc") val desc: String,
        @Json(name = "text_color") val textColor: String,
        @Json(name = "bg_color") val bgColor: String,
    )
}
