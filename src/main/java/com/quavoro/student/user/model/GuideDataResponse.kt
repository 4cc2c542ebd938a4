/*
 * Maps a JSON object to and from a Kotlin data class through Moshi: each property binds to the
 * snake_case key named in its @Json annotation, and absent keys take the defaults below.
 * isCustomMajorType is excluded from JSON, so it is false after parsing and can only be set in
 * code.
 */
package com.quavoro.student.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 获取导航学习接口的返回值 */
@JsonClass(generateAdapter = true)
data class GuideDataResponse(
    /** 是否完成 */
    @Json(name = "is_complete")
    val isComplete: Boolean = false,
    /** 是否是留学生 */
    @Json(name = "oversea")
    var oversea: Int = 0,
    /** 当前学校 */
    @Json(name = "school")
    var school: String? = null,
    /** 当前学历 */
    @Json(name = "degree")
    var degree: String? = null,
    /** 预计毕业时间 */
    @Json(name = "graduate_time")
    var graduateTime: String? = null,
    /** 当前专业中文名称 */
    @Json(name = "major")
    var major: String? = null,
    /** 求职状态 */
    @Json(name = "intention")
    var intention: Int = 0,
    /** 期望工作城市 */
    @Json(name = "exp_city")
    var expCity: List<String>? = null,
    /** 期望职位ID */
    @Json(name = "exp_job")
    var expJobs: List<String>? = null,
    /** 职位性质 */
    @Json(name = "nature")
    var nature: String? = null,
    /** 专业类型id */
    @Json(name = "major_type")
    var majorType: String = "",
    /** 是否为自定义专业类型 */
    @Json(ignore = true)
    var isCustomMajorType: Boolean = false
) {
    /**
     * This empty companion object lets other code attach extension members to GuideDataResponse's
     * companion.
     */
    companion object
}
