/*
 * Describes a response with an optional award, a list of options and a title, each taking a
 * default value when its key is absent.
 */
package com.quavoro.model.http.response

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
     * Unlike the other Int field, haveIntention defaults to 1 when have_intention is missing.
     */
    @JsonClass(generateAdapter = true)
    data class Option(
        @Json(name = "have_intention") val haveIntention: Int = 1,
        @Json(name = "intention_id") val intentionId: Int = 0,
        @Json(name = "option") val option: String = ""
    )
}
