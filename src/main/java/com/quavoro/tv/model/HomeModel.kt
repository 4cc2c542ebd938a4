/*
 * Models a record parsed from JSON with a Moshi-generated adapter, and lets each record hold
 * further records of its own type through list, so one payload can describe a tree of entries. A
 * key missing from the JSON takes its constructor default, so partial records still parse.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "company_logo")
    val companyLogo: String = "",
    @Json(name = "begin_time")
    val beginTime: Long = 0,
    @Json(name = "end_time")
    val endTime: Long = 0,
    @Json(name = "bright_spot")
    val brightSpot: List<String>? = null,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "img_url")
    val img: String = "",
    @Json(name = "info_type")
    val infoType: Int = 0,
    @Json(name = "state_desc")
    val stateDesc: String = "",
    @Json(name = "state_code")
    val stateCode: Int = 0,
    @Json(name = "target_link")
    val targetLink: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "heat_tag")
    val heatTag: HeatTag? = null,
    @Json(name = "heat_num")
    val heatNum: Int = 0,
    @Json(name = "preview_page_url")
    val previewPageUrl: String = "",
    @Json(name = "company_name")
    val companyName: String = "",
    @Json(name = "list")
    val list: List<HomeModel> = emptyList(),
    @Json(name = "company_uuid")
    val companyUuid: String = "",
    @Json(name = "background_color")
    val backgroundColor: String = ""
) {

    /**
     * Inside HomeModel this nested type shadows the package-level HeatTag, so heatTag is parsed
     * with it; it reads the same three keys and adds icon, which is empty when missing.
     */
    @JsonClass(generateAdapter = true)
    data class HeatTag (
                                @Json(name = "desc")  val desc: String,
                                @Json(name = "text_color")  val textColor: String,
                                @Json(name = "bg_color")  val bgColor: String,
                                @Json(name = "icon")  val icon: String = ""
    )
}
