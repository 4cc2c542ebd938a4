/*
 * Holds company details read from and written to JSON by Moshi, each property bound to its own
 * JSON key.
 */
package com.quavoro.hr_register.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys missing from the JSON keep their empty-string defaults; the key name fills
 * companyShortName, while company_name fills companyFullName.
 */
@JsonClass(generateAdapter = true)
data class CompanyInfoEntity(

    @Json(name = "company_name")
    var companyFullName: String = "",

    @Json(name = "name")
    var companyShortName: String = "",

    @Json(name = "logo")
    var logo: String = "",
    @Json(name = "field")
    var field: String = "",
    @Json(name = "scale")
    var scale: String = "",
    @Json(name = "nature")
    var nature: String = "",
    @Json(name = "code")
    var code: String = "",
    @Json(name = "license_url")
    var licenseUrl: String = "",
    @Json(name = "license_type")
    var licenseType: String = ""
)
