/*
 * Holds a person's name, ID card number, integer card type and photo URL; it can be read from and
 * written to JSON and passed between Android components as a Parcelable.
 */
package com.quavoro.hr.user.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IdentityEntity(
    @Json(name = "name")
    var name: String = "",
    @Json(name = "id_card_no")
    var idCardNo: String = "",
    @Json(name = "id_card_type")
    var idCardType: Int = 0,
    @Json(name = "photo_url")
    var photoUrl: String=""
):Parcelable
