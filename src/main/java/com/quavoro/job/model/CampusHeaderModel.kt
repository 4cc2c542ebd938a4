/*
 * Holds the decoded campus header response: floors of companies open for online applications,
 * shared "see more" settings, and a company list. Moshi codegen builds one adapter per nested
 * class, and each @Json name maps a snake_case key onto a camelCase property.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so the generated adapter fills a key missing from the JSON with an
 * empty list, an empty string or a fresh ApplyConf.
 */
@JsonClass(generateAdapter = true)
data class CampusHeaderModel(
    @Json(name = "apply") val apply: List<Apply> = emptyList(), // 头部楼层列表
    @Json(name = "apply_conf") val applyConf: ApplyConf = ApplyConf(), // 楼层公共配置
    @Json(name = "company") val company: List<Company> = emptyList(), // 公司列表
) {
    @JsonClass(generateAdapter = true)
    data class Apply(
        @Json(name = "list") val list: List<OnlineCompany> = emptyList(), // 公司列表
        @Json(name = "title") val title: String = "" // 标题
    ) {
        /**
         * The start time, end time and timeDescColor stay as raw strings, and nothing here parses
         * them.
         */
        @JsonClass(generateAdapter = true)
        data class OnlineCompany(
            @Json(name = "url") val url: String = "", // 跳转URL
            @Json(name = "company_logo") val companyLogo: String = "", // 公司Logo
            @Json(name = "company_name") val companyName: String = "", // 公司名
            @Json(name = "end_time") val endTime: String = "", // 投递截止时间
            @Json(name = "start_time") val startTime: String = "", // 投递开始时间
            @Json(name = "time_desc") val timeDesc: String = "", // 时间描述
            @Json(name = "time_desc_color") val timeDescColor: String = "", // 时间描述颜色
        )
    }

    @JsonClass(generateAdapter = true)
    data class ApplyConf(
        @Json(name = "more") val more: String = "", // 查看更多
        @Json(name = "more_url") val moreUrl: String = "" // 查看更多链接
    )

    /**
     * Unlike Apply entries, companies carry an id and profile fields instead of a URL, and interns
     * holds position names as plain strings.
     */
    @JsonClass(generateAdapter = true)
    data class Company(
        @Json(name = "company_name") val companyName: String = "", // 公司名
        @Json(name = "company_uuid") val companyUuid: String = "", // 公司id
        @Json(name = "logo_url") val logoUrl: String = "", // 公司Logo
        @Json(name = "financing_phase") val financingPhase: String = "", // 轮次
        @Json(name = "scale") val scale: String = "", // 规模
        @Json(name = "city") val city: String = "", // 城市
        @Json(name = "industry") val industry: String = "", // 行业
        @Json(name = "interns") val interns: List<String> = emptyList() // 实习岗位
    )
}
