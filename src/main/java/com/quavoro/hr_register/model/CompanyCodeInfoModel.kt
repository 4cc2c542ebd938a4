/*
 * Company name and code pair parsed by Moshi from snake_case JSON and made Parcelable so it can be
 * passed in an Android Bundle or Intent.
 */
package com.quavoro.hr_register.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CompanyCodeInfoModel(
    @Json(name = "company_name") val companyName: String = "",
    @Json(name = "code") val code: String = "",
) :Parcelable
