/*
 * Describes one job posting decoded by Moshi from JSON, with nested types for labels, courses,
 * appointment data, tracking data and Q&A topics. Each snake_case key maps to a camelCase property
 * through @Json, and defaults fill in keys that the payload omits. Derived members such as
 * canAppointment, getAppointmentText and xiaozhaoCode compute display state from the raw fields;
 * getAppointmentText relies on canAppointment, which in turn relies on isDelivered. A few var
 * fields (collected, needShowCourse, appointmentInfo.isAppointment) let callers change state on an
 * object that has already been decoded.
 */
package com.quavoro.job.model

import com.quavoro.question_export.QuestionModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time. job and jobLabel are non-null and have no default, so
 * a payload missing either key fails to decode, while the other properties fall back to their
 * defaults or null.
 */
@JsonClass(generateAdapter = true)
data class PositionResponse(
    @Json(name = "logo") val logo: String = "",
    @Json(name = "iname") val iname: String? = null,
    @Json(name = "cname") val companyName: String? = null,
    @Json(name = "cuuid") val companyUuid: String? = null,
    @Json(name = "is_on_stock") val isOnStock: Boolean = false,
    @Json(name = "minsal") val minSalary: String? = null,
    @Json(name = "maxsal") val maxSalary: String? = null,
    @Json(name = "city") val city: String = "",
    @Json(name = "day") val day: Int = 0,
    @Json(name = "refresh") val refresh: String? = null,
    @Json(name = "ftype") val jobType: String? = null,
    @Json(name = "scale") val companyScale: String? = null,
    @Json(name = "industry") val industry: String? = null,
    @Json(name = "info") val info: String? = null,
    @Json(name = "info_is_html") val infoIsHtml: Boolean = false,
    @Json(name = "address") val address: String? = null,
    @Json(name = "delivered") val delivered: String? = null,
    @Json(name = "company_city") val companyCity: String? = null,
    @Json(name = "deliver_uuid") val deliverUuid: String? = null,
    @Json(name = "collected") var collected: String? = null,
    @Json(name = "invited") val invited: String? = null,
    @Json(name = "endtime") val endTime: String? = null,
    @Json(name = "overdue") val overdue: String? = null,
    @Json(name = "url") val url: String = "",
    @Json(name = "month") val month: Int = 0,
    @Json(name = "degree") val degree: String? = null,
    @Json(name = "chance") val chance: String? = null,
    @Json(name = "reslan") val reslan: String? = null,
    @Json(name = "mina_url") val minaUrl: String = "",
    @Json(name = "is_hr") val isHr: Boolean = false,
    @Json(name = "job_requirements") val jobRequirements: String? = null,
    @Json(name = "job_other_info") val jobOtherInfo: String? = null,
    @Json(name = "job_label") val jobLabel: JobLabel,
    @Json(name = "reject_type") val rejectType: String? = null,
    @Json(name = "stock_status") val stockStatus: String? = null,
    @Json(name = "company_status") val companyStatus: String? = null,
    @Json(name = "attraction") val attraction: List<String>? = null,
    @Json(name = "skills") val skills: List<String>? = null,
    @Json(name = "is_xz") val isXz: Boolean = false,
    @Json(name = "delivered_num") val deliveredNum: Int = 0,
    @Json(name = "hope_you_v2") val hopeYou: List<HopeYou>? = null,
    @Json(name = "xiaozhao_type") val xiaozhaoType: Int = 0,
    @Json(name = "deliver_email") val deliverEmail: String? = null,
    @Json(name = "apply_link") val applyLink: String? = null,
    @Json(name = "salary_desc") val salaryDesc: String? = null,
    @Json(name = "source") val source: String = "",
    @Json(name = "tips") val tips: String = "",
    @Json(name = "risk_warning") val riskWarning: String? = null,
    @Json(name = "job") val job: String,
    @Json(name = "course") val course: List<Course>? = emptyList(),
    @Json(name = "competitiveness_analysis") val competitivenessAnalysis: String? = "",
    @Json(name = "lat") val lat: Double = 0.0,
    @Json(name = "lng") val lng: Double = 0.0,
    @Json(name = "baike_info") val wikiInfo: WikiInfoResponse?,
    @Json(name = "qa_info") val qaInfo: QaInfo?,
    @Json(name = "intern_status") val internStatus: Int = 0,
    @Json(name = "appointment_info") val appointmentInfo: AppointmentInfo? = null
) {

    fun canAppointment(): Boolean {
        // True only when internStatus is 0, delivered is not the string "1", and appointmentInfo
        // exists with canAppointment set. A missing appointmentInfo makes the ?. call yield null,
        // which does not equal true.
        return internStatus == 0 && !isDelivered() && appointmentInfo?.canAppointment == true
    }

    fun getAppointmentText(): String {
        // Picks one of three labels. For example, internStatus 0, delivered "0", canAppointment
        // true and isAppointment 1 gives the first label, and isAppointment 0 gives the second.
        // Any case that fails canAppointment gives the third.
        return if (canAppointment()) {
            if (appointmentInfo?.isAppointed() == true) "已预约" else "预约投递"
        } else "直接投递"
    }

    val xiaozhaoCode: String
        get() = when (xiaozhaoType) {
            1 -> "zyxz"
            2 -> "wcxz"
            else -> "zysx"
        }

    // The ignore flag keeps this out of JSON, and as a body property it is also left out of the
    // data class equals, hashCode, copy and toString. It stays null until a caller sets it.
    @Json(ignore = true)
    var needShowCourse: Course? = null
    val isRemoteOrShortTerm: Boolean
        get() = "$attraction$iname".contains("远程|线上|在线|运营".toRegex()) || info.toString()
            .contains("3天|三天".toRegex()) // 远程,短期工作

    fun isDelivered(): Boolean {
        // Only the exact string "1" counts, so null, "0" or any other text means not delivered.
        return delivered == "1"
    }

    val isCampusRecruit: Boolean
        get() = xiaozhaoType in 2..4
    val isInternStatusTwo: Boolean
        get() = internStatus == 2
    val isOnCampus: Boolean
        get() = xiaozhaoType == 1

    @JsonClass(generateAdapter = true)
    data class JobLabel(
        @Json(name = "is_quick") val isQuick: Boolean = false,
        @Json(name = "is_ji") val isJi: Boolean = false,
        @Json(name = "is_prod") val isProd: Boolean = false,
        @Json(name = "is_hirer") val isHirer: Boolean = false,
    )

    @JsonClass(generateAdapter = true)
    data class HopeYou(
        @Json(name = "logo") val logo: String = "",
        @Json(name = "label") val label: String = "",
    )

    // Keeps mxa_data as raw text. The typed mxaBean slot below is never filled from JSON.
    @JsonClass(generateAdapter = true)
    data class Course constructor(
        @Json(name = "paperwork") val paperwork: String? = null,
        @Json(name = "connect_app") val connectUrl: String? = null,
        @Json(name = "mxa_data") val mxaData: String? = null
    ) {
        @Json(ignore = true)
        var mxaBean: MxaBean? = null
    }

    // isAppointment is a var so the booked state can change after decoding. isAppointed treats
    // only the value 1 as booked.
    @JsonClass(generateAdapter = true)
    data class AppointmentInfo(
        @Json(name = "can_appointment") val canAppointment: Boolean = false,
        @Json(name = "is_appointment") var isAppointment: Int = 0,
        @Json(name = "appointment_time") val appointmentTime: String = "",
        @Json(name = "related_url") val relatedUrl: String = ""
    ) {
        fun isAppointed() = isAppointment == 1
    }

    // Every field is nullable with a default, so any subset of keys decodes. An explicit JSON null
    // replaces the default with null.
    @JsonClass(generateAdapter = true)
    data class MxaBean(
        @Json(name = "content_id")
        val contentId: List<ContentId>? = emptyList(),
        @Json(name = "event_id")
        val eventId: String? = "",
        @Json(name = "event_time")
        val eventTime: String? = "",
        @Json(name = "event_type")
        val eventType: String? = "",
        @Json(name = "ip")
        val ip: String? = "",
        @Json(name = "page")
        val page: String? = "",
        @Json(name = "page_from")
        val pageFrom: String? = "",
        @Json(name = "search")
        val search: Search? = Search(),
        @Json(name = "search_type")
        val searchType: String? = ""
    ) {
        /**
         * extValue is typed Any?, so its runtime shape is whatever the adapter produces for that
         * value. When the key is absent it defaults to a bare Any() instance.
         */
        @JsonClass(generateAdapter = true)
        data class ContentId(
            @Json(name = "ext_value")
            val extValue: Any? = Any(),
            @Json(name = "index")
            val index: Int? = 0,
            @Json(name = "uuid")
            val uuid: String? = ""
        )

        @JsonClass(generateAdapter = true)
        data class Search(
            @Json(name = "cities")
            val cities: String? = "",
            @Json(name = "city")
            val city: String? = "",
            @Json(name = "intention")
            val intention: String? = "",
            @Json(name = "keyword")
            val keyword: String? = "",
            @Json(name = "sort")
            val sort: String? = ""
        )
    }

    // Groups two question lists under one topic. Both lists default to empty when the key is
    // absent, but an explicit null stays null.
    @JsonClass(generateAdapter = true)
    data class QaInfo(
        @Json(name = "data")
        val data: List<QuestionModel>? = emptyList(),
        @Json(name = "question_data")
        val questionData: List<InternQuestion>? = emptyList(),
        @Json(name = "topic_id")
        val topicId: Long = 0,
        @Json(name = "topic_name")
        val topicName: String = ""
    )

    // Both fields lack defaults and are non-null, so an entry missing id or title makes the whole
    // decode fail.
    @JsonClass(generateAdapter = true)
    data class InternQuestion(
        @Json(name = "id")
        val questionId: Long,
        @Json(name = "title")
        val title: String
    )

    // All four fields default to empty strings, so even an empty JSON object decodes.
    @JsonClass(generateAdapter = true)
    data class LinkedInInfo(
        @Json(name = "title") val title: String = "",
        @Json(name = "link") val link: String = "",
        @Json(name = "content") val content: String = "",
        @Json(name = "icon") val icon: String = ""
    )
}
