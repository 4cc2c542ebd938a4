/*
 * Search result for one company that maps company_name to simpleName and law_name to name,
 * alongside its UUID and shield flag; all four fields are required.
 */
package com.quavoro.setting.ui.shieldcompany.search.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanySearched(

    @Json(name = "company_name")
    val simpleName: String,

    @Json(name = "company_uuid")
    val companyUuid: String,

    @Json(name = "is_shield")
    val isShield: Boolean,

    @Json(name = "law_name")
    val name: String
)
