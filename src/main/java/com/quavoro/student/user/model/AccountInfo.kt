/*
 * Holds one account record, the type listBoundAccounts returns and bindAccount posts; it is read
 * and written as JSON by the generated Moshi adapter and can be written to a Parcel.
 */
package com.quavoro.student.user.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * isChecked is transient, so the JSON adapter never reads or writes it, and decoding always leaves
 * it false.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AccountInfo(
    @Json(name = "tel")
    var tel: String? = null,
    @Json(name = "area_code")
    var areaCode: String? = null,
    @Json(name = "nick_name")
    val nickName: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "sso_id")
    val ssoId: String? = null,
    @Json(name = "stype")
    val stype: String? = null,
    @Transient
    var isChecked: Boolean = false,
) : Parcelable
