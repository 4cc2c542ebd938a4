/*
 * Carries a company name and a code; it is Parcelable through @Parcelize and can be read from
 * JSON, with a default for each field.
 */
package com.quavoro.hr.user.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CompanyCodeInfoModel constructor(
    @Json(name = "company_name") val companyName: String = "",
    @Json(name = "code") val code: String = ""
) : Parcelable
