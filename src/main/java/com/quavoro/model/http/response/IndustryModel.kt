/*
 * Holds industry data as a two-level tree, where each InternClas category holds Detail
 * subcategories with string lists, plus recommended class names and a tips string. Every property
 * defaults to an empty list or empty string, so a key missing from the JSON leaves an empty value
 * rather than null.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndustryModel(@Json(name = "intern_class") val internClass: List<InternClas> = emptyList(),
    @Json(name = "recommend_intern_class") val recommendInternClass: List<String> = emptyList(),
    @Json(name = "recommend_tips") val recommendTips: String = "") {
  @JsonClass(generateAdapter = true)
  data class InternClas(@Json(name = "category") val category: String = "",
      @Json(name = "detail") val detail: List<Detail> = emptyList())
  @JsonClass(generateAdapter = true)
  data class Detail(@Json(name = "category") val category: String = "",
      @Json(name = "detail") val detail: List<String> = emptyList())
}
