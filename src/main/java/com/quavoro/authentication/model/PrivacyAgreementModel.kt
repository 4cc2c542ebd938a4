/*
 * Holds a privacy agreement's protocol name, protocol URL and telecom string, all non-null and
 * mapped to JSON keys of the same names.
 */
package com.quavoro.authentication.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivacyAgreementModel(
    @Json(name = "protocolName")
    val protocolName: String,
    @Json(name = "protocolUrl")
    val protocolUrl: String,
    @Json(name = "telecom")
    val telecom: String
)
