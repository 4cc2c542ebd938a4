/*
 * Holds identity-document details for Moshi JSON conversion, each property bound to its own JSON
 * key.
 */
package com.quavoro.hr_register.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys keep their defaults, so idCardType reads 0 when id_card_type is missing.
 */
@JsonClass(generateAdapter = true)
data class IdentityEntity(

    @Json(name = "name")
    var name: String = "",

    @Json(name = "id_card_no")
    var idCardNo: String = "",

    @Json(name = "id_card_type")
    var idCardType: Int = 0,

    @Json(name = "photo_url")
    var photoUrl: String = ""
)
