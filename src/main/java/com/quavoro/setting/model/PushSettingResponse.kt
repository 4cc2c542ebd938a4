/*
 * Holds one push-setting record as decoded from JSON. The @Json annotations map snake_case keys to
 * properties, and every property is non-null.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushSettingResponse(@Json(name = "created_time")val createdTime: String,
@Json(name = "disable_night")val disableNight: Boolean,
@Json(name = "disable_noon")val disableNoon: Boolean,
@Json(name = "id")val id: Long,
@Json(name = "msg_cfg")val msgCfg: MsgCfg,
@Json(name = "sub_cfg")val subCfg: SubCfg,
@Json(name = "updated_time")val updatedTime: String,
@Json(name = "user_uuid")val userUuid: String)
