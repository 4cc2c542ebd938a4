/*
 * Holds seven required string fields mapped from snake_case JSON keys, with an adapter generated
 * by Moshi.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveState(
    @Json(name = "company_logo") val companyLogo: String,
    @Json(name = "company_name") val companyName: String,
    @Json(name = "company_uuid") val companyUuid: String,
    @Json(name = "hr_name") val hrName: String,
    @Json(name = "hr_uuid") val hrUuid: String,
    @Json(name = "room_no") val roomNo: String,
    @Json(name = "state") val state: String
) {
   /**
    * The empty companion lets extension functions be declared on LiveState itself.
    */
   companion object
}
