/*
 * Holds a single token string, defaulting to empty when absent.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginToken(@Json(name="token") val token: String = "")
