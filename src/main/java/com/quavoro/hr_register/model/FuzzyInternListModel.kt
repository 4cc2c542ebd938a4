/*
 * Models a JSON payload whose "items" array holds entries with an id and a name; a payload without
 * "items" decodes to an empty list.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuzzyInternListModel(
    @Json(name = "items")  val items: List<FuzzyInternModel> = listOf(),
){
    @JsonClass(generateAdapter = true)
    data class FuzzyInternModel(
        @Json(name = "id")  val id: Int,
        @Json(name = "name") val name: String,
    )
}
