/*
 * Holds push settings: two Boolean flags that can be reassigned and two nested config objects
 * fixed at construction, all four of which its adapter requires.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSettingQuest(
  @Json(name = "disable_night")
  var disableNight: Boolean,
  @Json(name = "disable_noon")
  var disableNoon: Boolean,
  @Json(name = "msg_cfg")
  val msgCfg: MsgCfg,
  @Json(name = "sub_cfg")
  val subCfg: SubCfg
)
