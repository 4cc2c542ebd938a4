/*
 * Models one delivery entry decoded from JSON: its status, times, id and appointment state, plus
 * an optional nested InternBean with city, company, salary and status fields. A default applies
 * only when a key is absent; an explicit JSON null on a nullable property yields null.
 */
package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up DeliverListResponseJsonAdapter for this type instead
 * of using reflection.
 */
@JsonClass(generateAdapter = true)
data class DeliverListResponse(
    @Json(name = "deliver_status") val deliverStatus: String? = "",
    @Json(name = "intern") val intern: InternBean? = InternBean(),
    @Json(name = "is_unread") var isUnread: Boolean = false,
    @Json(name = "latest_time") val latestTime: Long? = 0L,
    @Json(name = "time") val time: Long? = 0L,
    @Json(name = "uuid") val uuid: String = "",
    @Json(name = "appointment_deliver_status") val appointmentDeliverStatus: Int = 0,
    @Json(name = "appointment_deliver_time") val appointmentDeliverTime: String = "",
) {
    /**
     * Nested bean with its own generated-adapter annotation; absent Int fields become 0 and absent
     * String fields become empty.
     */
    @JsonClass(generateAdapter = true)
    data class InternBean(
        @Json(name = "city") val city: String? = "",
        @Json(name = "company_name") val companyName: String = "",
        @Json(name = "company_uuid") val companyUuid: String = "",
        @Json(name = "intern_name") val internName: String = "",
        @Json(name = "is_interview_info") val isInterviewInfo: Boolean? = false,
        @Json(name = "is_written_info") val isWrittenInfo: Boolean? = false,
        @Json(name = "is_xz") val isXz: Boolean? = false,
        @Json(name = "logo") val logo: String? = "",
        @Json(name = "maxsalary") val maxsalary: Int = 0,
        @Json(name = "minsalary") val minsalary: Int = 0,
        @Json(name = "salary_desc") val salaryDesc: String? = "",
        @Json(name = "status") val status: String? = "",
        @Json(name = "uuid") val uuid: String = ""
    )
}
