/*
 * Describes a titled list of selectable options with an optional award. Every field has a default,
 * so any key missing from the JSON falls back to its declared value.
 */
package com.quavoro.student.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionModel(
    @Json(name = "award") val award: Award? = null,
    @Json(name = "option_list") val optionList: List<Option> = emptyList(),
    @Json(name = "title") val title: String = ""
) {
    @JsonClass(generateAdapter = true)
    data class Award(
        @Json(name = "description") val description: String = "",
        @Json(name = "link_url") val linkUrl: String = "",
        @Json(name = "name") val name: String = ""
    )

    /**
     * When its key is absent, haveIntention defaults to 1, unlike intentionId, which defaults to
     * 0.
     */
    @JsonClass(generateAdapter = true)
    data class Option(
        @Json(name = "have_intention") val haveIntention: Int = 1,
        @Json(name = "intention_id") val intentionId: Int = 0,
        @Json(name = "option") val option: String = ""
    )
}
