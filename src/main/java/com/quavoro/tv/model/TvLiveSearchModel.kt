/*
 * Describes one live-TV search entry as Moshi reads it from snake_case JSON, with a nested HeatTag
 * label object.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class; keys missing from the JSON take the declared
 * defaults, while a missing or null value for any other non-null property makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class TvLiveSearchModel(
    @Json(name = "id")
    val id: Long,
    @Json(name = "begin_time")
    val beginTime: Long,
    @Json(name = "end_time")
    val endTime: Long,
    @Json(name = "bright_spot")
    val brightSpot: List<String>? = null,
    @Json(name = "company_logo")
    val companyLogo: String,
    @Json(name = "heat_tag")
    val heatTag: HeatTag,
    @Json(name = "img_url")
    val img: String,
    @Json(name = "state_desc")
    val state: String,
    @Json(name = "state_code")
    val stateCode:Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "info_type")
    val infoType: Int = 0,
    @Json(name = "target_link")
    val targetLink:String = ""
) {

    /**
     * Required on each entry; only icon may be absent from the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class HeatTag(
        @Json(name = "bg_color")
        val bgColor: String,
        @Json(name = "desc")
        val desc: String,
        @Json(name = "text_color")
        val textColor: String,
        @Json(name = "icon")
        val icon: String = ""
    )
}
