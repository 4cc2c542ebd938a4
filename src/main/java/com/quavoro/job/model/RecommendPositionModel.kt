package com.quavoro.job.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One row of the recommender's picks (an intern, or an ad row when [stype] is "ad"). Keys absent
 * from the JSON take the defaults; an explicit null fails for date, dayPerWeek, monthNum and the
 * four texts. [isSelected] is not read from JSON.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RecommendPositionModel(
    @Json(name = "ad_url") val adUrl: String? = "",
    @Json(name = "attraction") val attraction: List<String>? = emptyList(),
    @Json(name = "c_tags") val cTags: List<String>? = emptyList(),
    @Json(name = "city") val city: String? = "",
    @Json(name = "company") val company: String? = "",
    @Json(name = "company_uuid") val companyUuid: String? = "",
    @Json(name = "date") val date: Long = 0L,
    @Json(name = "date_str") val dateStr: String? = "",
    @Json(name = "dayPerWeek") val dayPerWeek: Int = 0,
    @Json(name = "degree") val degree: String? = "",
    @Json(name = "hope_you") val hopeYou: List<String>? = emptyList(),
    @Json(name = "industry") val industry: String? = "",
    @Json(name = "ipo") val ipo: String? = "",
    @Json(name = "iz_xz") val izXz: Boolean? = false,
    @Json(name = "job") val job: String? = "",
    @Json(name = "logo") val logo: String? = "",
    @Json(name = "month_num") val monthNum: Int = 0,
    @Json(name = "name") val name: String? = "",
    @Json(name = "salary_desc") val salaryDesc: String? = "",
    @Json(name = "scale") val scale: String? = "",
    @Json(name = "score") val score: Double? = 0.0,
    @Json(name = "stype") val stype: String? = "",
    @Json(name = "uuid") val uuid: String? = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "left_tip") val leftTip: String = "",
    @Json(name = "right_tip") val rightTip: String = "",
    @Json(name = "action_url") val actionUrl: String? = ""
) : Parcelable {
    @Json(ignore = true)
    var isSelected: Boolean = false
}
