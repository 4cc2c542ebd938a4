/*
 * Holds one status string, mapped to and from the JSON key status.
 */
package com.quavoro.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatus(@Json(name = "status") val status: String) {
    companion object
}
