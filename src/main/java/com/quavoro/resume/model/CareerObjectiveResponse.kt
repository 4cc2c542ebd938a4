/*
 * Parcelable career-objective data in which every property is nullable and has a default, so keys
 * missing from the JSON leave empty lists, empty strings or 0. The @Json names map snake-case keys
 * such as month_num onto these properties.
 */
package com.quavoro.resume.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CareerObjectiveResponse(
    @Json(name = "cities")          val cities: List<String>? = emptyList(),                          //地点
    @Json(name = "exp_industry")   val industries: List<String>? = emptyList(),          //行业
    @Json(name = "exp_job")         val jobs: List<String>? = emptyList(),                            //职业
    @Json(name = "nature")          val nature: String? = "",                            //工作性质
    @Json(name = "month_num")       val internshipTime: String? = "",     //实习时间
    @Json(name = "report_way")      val reportTime: String? = "",    //到岗时间
    @Json(name = "dayperweek")      val dayperweek: Int? = 0
) : Parcelable
