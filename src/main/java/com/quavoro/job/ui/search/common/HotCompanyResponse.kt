/*
 * Holds one company entry read from JSON: a required ad payload and a company UUID, plus ad id and
 * name defaulting to empty strings.
 */
package com.quavoro.job.ui.search.common

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotCompanyResponse(
    @Json(name = "ad_data")
    val adData: AdBean,
    @Json(name = "ad_id")
    val adId: String? = "",
    @Json(name = "company_uuid")
    val companyUuid: String = "",
    @Json(name = "name")
    val name: String? = ""
)
