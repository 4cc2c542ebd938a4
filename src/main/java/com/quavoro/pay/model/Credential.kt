/*
 * A JSON model in which "object" is required, while "wx" and "alipay" are optional and default to
 * null.
 */
package com.quavoro.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credential(
    @Json(name = "object")
    val objectX: String,
    @Json(name = "wx")
    val wx: Wx? = null,
    @Json(name = "alipay")
    val alipy: Alipay? = null
)
