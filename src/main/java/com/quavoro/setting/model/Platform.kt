/*
 * Holds six Boolean feature flags, each bound by @Json to a JSON key whose case differs, such as
 * Calendar, QandA and TV.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Platform(
  @Json(name = "Calendar")
  var calendar: Boolean,
  @Json(name = "guide")
  var guide: Boolean,
  @Json(name = "opportunity")
  var opportunity: Boolean,
  @Json(name = "QandA")
  var qandA: Boolean,
  @Json(name = "TV")
  var tV: Boolean,
  @Json(name = "TreeHoles")
  var treeHoles: Boolean
)
