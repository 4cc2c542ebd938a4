/*
 * Carries one name value, which Moshi serialises under the JSON key name.
 */
package com.quavoro.authentication.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ModifyUserInfoRequest(@Json(name = "name") val name: String)
