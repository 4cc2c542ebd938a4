/*
 * Describes the region payload: a title plus a list of options, each with a code, two labels and a
 * mutable group name, and a default for every field left out of the input.
 */
package com.quavoro.activity.start

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionResponse(
    @Json(name = "options")
    val options: List<OptionsBean> = emptyList(),
    @Json(name = "title")
    val title: String = ""
) {
    @JsonClass(generateAdapter = true)
    data class OptionsBean(
        @Json(name = "code")
        val code: String? = "",
        @Json(name = "enlabel")
        val enlabel: String? = "",
        @Json(name = "label")
        val label: String? = "",
        var groupName: String = ""
    )
}
