/*
 * Describes the JSON body of a home-page live listing. It holds a required conf object with a
 * title and subtitle, and a required data array of live entries, and Moshi code generation maps
 * each snake_case key to its property.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeFacadeLivesResponse(
    @Json(name="conf") val conf: Conf,
    @Json(name = "data") val lives: List<HomeFacadeLives>,
) {
    @JsonClass(generateAdapter = true)
    data class Conf(
        @Json(name="sub_title") val subTitle: String,
        @Json(name="title") val title: String,
    )

    @JsonClass(generateAdapter = true)
    data class HomeFacadeLives(
        @Json(name = "id") val id: Int,
        @Json(name = "small_img_url") val imgUrl: String,
        @Json(name = "state_code") val liveStatus: Int,
        @Json(name = "title") val title: String,
        @Json(name = "state_desc") val stateDesc: String,
        @Json(name = "target_link") val targetLink: String,
        @Json(name = "live_type") val liveType: Int,
    )
}
