/*
 * Moshi model for a titled tag group with its list of tag strings.
 */
package com.quavoro.course.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(
    @Json(name = "sub_title")
    val subTitle: String = "",
    @Json(name = "title")
    val title: String = ""
) {
    @Json(name = "tag_list")
    var tagList: List<String> = emptyList()
        get() = field

    /**
     * Transient, so JSON ignores it; it starts empty.
     */
    @Transient
    val tempTags = ArrayList<TagSelectable>()
}
