/*
 * Holds a school name, a major name and lists of company, industry and job records, mapped from
 * JSON keys by Moshi annotations. Every property has a default, so an absent key becomes an empty
 * list, an empty string, zero or false instead of failing. Through AlumniDataType it answers
 * delivery with itself and stat with null.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlumniDeliveryModel(
    @Json(name = "company")
    val company: List<Company> = listOf(),
    @Json(name = "industry")
    val industry: List<Industry> = listOf(),
    @Json(name = "job")
    val job: List<Job> = listOf(),
    @Json(name = "major")
    val major: String = "",
    @Json(name = "school")
    val school: String = ""
) : AlumniDataType {

    /**
     * Always null for this type, while the delivery accessor below returns this same instance.
     */
    override val stat: AlumniStatModel?
        get() = null
    override val delivery: AlumniDeliveryModel
        get() = this

    /**
     * One company record: snake_case keys such as company_uuid and is_collected map to camelCase
     * properties, and isCollected is false when the key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class Company(
        @Json(name = "city")
        val city: String = "",
        @Json(name = "company_uuid")
        val companyUuid: String = "",
        @Json(name = "industry")
        val industry: String = "",
        @Json(name = "name")
        val name: String = "",
        @Json(name = "nums")
        val nums: Int = 0,
        @Json(name = "scale")
        val scale: String = "",
        @Json(name = "logo")
        val logo: String = "",
        @Json(name = "is_collected")
        val isCollected: Boolean = false,
    )

    /**
     * Its interns are typed List<Any>, so Moshi accepts any JSON values there and keeps them
     * untyped.
     */
    @JsonClass(generateAdapter = true)
    data class Industry(
        @Json(name = "industry_name")
        val industryName: String = "",
        @Json(name = "interns")
        val interns: List<Any> = listOf(),
        @Json(name = "nums")
        val nums: Int = 0,
    )

    /**
     * Unlike Industry, interns here must all be JSON strings.
     */
    @JsonClass(generateAdapter = true)
    data class Job(
        @Json(name = "interns")
        val interns: List<String> = listOf(),
        @Json(name = "job_name")
        val jobName: String = "",
        @Json(name = "nums")
        val nums: Int = 0,
    )
}
