/*
 * Holds one TV category: a required numeric id and name, plus an icon defaulting to empty.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvTypeModel(
  @Json(name = "id") val id: Int,
  @Json(name = "name") val name: String,
  @Json(name = "icon") val icon: String = ""
)
