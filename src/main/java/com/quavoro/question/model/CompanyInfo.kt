/*
 * Holds one company record read from JSON through a Moshi-generated adapter, with each snake_case
 * key mapped to a camelCase property.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a non-null String with no default, so the generated adapter rejects JSON where
 * any of these keys is missing or null.
 */
@JsonClass(generateAdapter = true)
data class CompanyInfo(
    // Company's city
    @Json(name = "city")
    val city: String,

    // Company logo
    @Json(name = "company_logo")
    val companyLogo: String,

    // Company name
    @Json(name = "company_name")
    val companyName: String,

    @Json(name = "intern_name")
    val internName: String,

    // Company's scale
    @Json(name = "scale")
    val scale: String,

    // Salary description
    @Json(name = "salary_desc")
    val salaryDesc: String,

    // Company's industry
    @Json(name = "industry")
    val industry: String,

    // Financing phase
    @Json(name = "financing_phase")
    val financingPhase: String
)
