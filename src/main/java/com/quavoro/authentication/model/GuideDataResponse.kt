/*
 * Moshi JSON model with mutable, defaulted fields, so missing keys still parse. The three copy
 * methods chain, each starting from the narrower one and copying a larger subset into a fresh
 * default instance. isCustomMajorType is never read from or written to JSON.
 */
package com.quavoro.authentication.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuideDataResponse(
    @Json(name = "is_complete")
    var isComplete: Boolean = false,
    @Json(name = "oversea")
    var oversea: Int = 0,
    @Json(name = "school")
    var school: String? = null,
    @Json(name = "degree")
    var degree: String? = null,
    @Json(name = "graduate_time")
    var graduateTime: String? = null,
    @Json(name = "major")
    var major: String? = null,
    @Json(name = "intention")
    var intention: Int = 0,
    @Json(name = "exp_city")
    var expCity: List<String>? = null,
    @Json(name = "exp_job")
    var expJobs: List<String>? = null,
    @Json(name = "nature")
    var nature: String? = null,
    @Json(name = "major_type")
    var majorType: String = "",
    @Json(ignore = true)
    var isCustomMajorType: Boolean = false
) {

    /**
     * 只复制学历和毕业时间，其余字段为默认值
     */
    fun copyDegreeAndGraduateTime(): GuideDataResponse {
        // Starts from all defaults, so every field not set below stays false, zero, null or empty.
        val copy = GuideDataResponse()
        copy.degree = degree
        copy.graduateTime = graduateTime
        return copy
    }

    fun copyProfile(): GuideDataResponse {
        val copy = copyDegreeAndGraduateTime()
        copy.oversea = oversea
        copy.school = school
        copy.major = major
        copy.majorType = majorType
        return copy
    }

    /**
     * This is the widest copy, yet isComplete, intention and isCustomMajorType still come back as
     * defaults.
     */
    fun copyExpAndNature(): GuideDataResponse {
        val copy = copyProfile()
        // Lists are assigned by reference, so the copy and the original share the same list
        // objects.
        copy.expCity = expCity
        copy.expJobs = expJobs
        copy.nature = nature
        return copy
    }

    companion object {
        const val ZERO = 0
        const val ONE = 1
        const val TWO = 2
    }
}
