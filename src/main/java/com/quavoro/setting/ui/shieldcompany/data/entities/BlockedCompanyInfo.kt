/*
 * Models the blocked-company list response for Moshi, mapping JSON keys to properties; Company is
 * Parcelable so entries can be passed in a Bundle.
 */
package com.quavoro.setting.ui.shieldcompany.data.entities

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class BlockedCompanyInfo(
    @Json(name = "count")
    val count: Int,
    @Json(name = "list")
    val list: List<Company>
) {
    /**
     * Note the renaming: company_name fills simpleName and law_name fills name.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Company(
        @Json(name = "company_name")
        val simpleName: String,
        @Json(name = "company_uuid")
        val companyUuid: String,
        @Json(name = "law_name")
        val name: String
    ) : Parcelable
}
