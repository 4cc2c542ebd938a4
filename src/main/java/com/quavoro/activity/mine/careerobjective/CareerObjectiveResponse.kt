/*
 * Holds a career objective with city, industry and job lists, its nature, internship length,
 * report time and days per week.
 */
package com.quavoro.activity.mine.careerobjective

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults apply only when a key is missing; an explicit JSON null sets the field to null.
 */
@JsonClass(generateAdapter = true)
data class CareerObjectiveResponse(
    //城市
    @Json(name = "cities") var cities: List<String>? = emptyList(),
    //行业
    @Json(name = "industries") var industries: List<String>? = emptyList(),
    //职位
    @Json(name = "jobs") var jobs: List<String>? = emptyList(),
    //性质
    @Json(name = "nature") var nature: String? = "",
    //实习时长
    @Json(name = "internshipTime") var internshipTime: String? = "",
    //到岗时间
    @Json(name = "reportTime") var reportTime: String? = "",
    //每周出勤天数
    @Json(name = "dayperweek") var dayperweek: Int? = 0
)
