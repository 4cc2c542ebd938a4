/*
 * Holds the delivery options returned for a job application, decoded by a Moshi-generated adapter
 * from snake_case JSON keys. The nested Resume list arrives as a nullable field and is exposed
 * only through a non-null view. Three trailing fields have Kotlin defaults, which the generated
 * adapter can apply when those keys are absent.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 投递选项的model
 */
@JsonClass(generateAdapter = true)
data class DeliverOptionResponse(
    @Json(name = "base_complete")
    val baseComplete: Boolean,
    @Json(name = "can_deliver")
    val isCanDeliver: Boolean,
    @Json(name = "days")
    val days: Int,
    @Json(name = "edu_en_complete")
    val eduEnComplete: Boolean,
    @Json(name = "edu_zh_complete")
    val eduZhComplete: Boolean,
    @Json(name = "email")
    val email: String,
    @Json(name = "had_exp_city")
    val isHadExpCity: Boolean,
    @Json(name = "internship_time")
    val internshipTime: String,
    @Json(name = "is_extension")
    val isExtension: Boolean,
    @Json(name = "prefix_url")
    val prefixUrl: String,
    @Json(name = "report_time")
    val reportTime: String,
    @Json(name = "resume")
    private val _resume: List<Resume>?,
    @Json(name = "tip_text")
    val tipText: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "main_experience_complete")
    val mainExperienceComplete: Boolean = false,
    @Json(name = "jump")
    val jump: String? = "chinese",
    @Json(name = "intention_completed")
    val intentionCompleted: Boolean = false,
) {
    /**
     * Turns a missing or null "resume" into an empty list, so callers never null-check. equals
     * still compares the raw _resume field, so null and an empty list are not equal.
     */
    val resume
        get() = _resume.orEmpty()

    /**
     * Only the exact string "english" gives English; null, "chinese" or any other value falls back
     * to "chinese".
     */
    fun language(): String = if (jump == "english") "english" else "chinese"

    /**
     * Each entry describes one resume group, with paired scores and ids for its English and
     * Chinese versions; resumeName is the only mutable field.
     */
    @JsonClass(generateAdapter = true)
    data class Resume(
        @Json(name = "deliver_able")
        val isDeliverable: Boolean,
        @Json(name = "en_other")
        val enOther: Boolean,
        @Json(name = "en_score")
        val enScore: Int,
        @Json(name = "en_uuid")
        val enUuid: String,
        @Json(name = "group_uuid")
        val groupUuid: String,
        @Json(name = "resume_name")
        var resumeName: String,
        @Json(name = "stype")
        val stype: String,
        @Json(name = "zh_other")
        val zhOther: Boolean,
        @Json(name = "zh_score")
        val zhScore: Int,
        @Json(name = "zh_uuid")
        val zhUuid: String
    )
}
