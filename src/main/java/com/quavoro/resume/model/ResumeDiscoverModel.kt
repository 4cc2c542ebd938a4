/*
 * Declares a resume model with nested items for Moshi code generation, where default values apply
 * when a JSON key is absent. The nullable String fields accept JSON null, while groupUuid, item
 * and lanType do not.
 */
package com.quavoro.resume.model

import com.quavoro.resume.ResumeLanguage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResumeDiscoverModel(
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "group_uuid")
    val groupUuid: String = "",
    @Json(name = "item")
    val item: List<Item> = emptyList(),
    @Json(name = "lan_type")
    @ResumeLanguage
    val lanType: String = "chinese",
    @Json(name = "stype")
    val stype: String? = "",
    @Json(name = "title")
    val title: String? = ""
) {
    /**
     * Every Item property has a default, so an empty JSON object yields an Item with isComplete
     * set to false.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "is_complete")
        val isComplete: Boolean = false,
        @Json(name = "module")
        val module: String? = "",
        @Json(name = "title")
        val title: String? = "",
        @Json(name = "warning")
        val warning: String? = ""
    )
}
