/*
 * Models a task status payload as three sections (base, job intention and resume), each carrying
 * online, received and complete flags. Every property has a default, so a section or flag missing
 * from the JSON comes out false or empty instead of failing.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskResponse(
    @Json(name = "base")
    val base: Base = Base(),
    @Json(name = "jobIntention")
    val jobIntention: JobIntention = JobIntention(),
    @Json(name = "resume")
    val resume: Resume = Resume()
) {
    /**
     * Only this section holds groupUuid and language, and both default to an empty string when
     * their key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class Base(
        @Json(name = "online")
        val online: Boolean = false,
        @Json(name = "received")
        val received: Boolean = false,
        @Json(name = "complete")
        val complete: Boolean = false,
        @Json(name = "groupUuid")
        val groupUuid: String = "",
        @Json(name = "language")
        val language: String = ""

    )

    @JsonClass(generateAdapter = true)
    data class JobIntention(
        @Json(name = "online")
        val online: Boolean = false,
        @Json(name = "received")
        val received: Boolean = false,
        @Json(name = "complete")
        val complete: Boolean = false
    )

    @JsonClass(generateAdapter = true)
    data class Resume(
        @Json(name = "online")
        val online: Boolean = false,
        @Json(name = "received")
        val received: Boolean = false,
        @Json(name = "complete")
        val complete: Boolean = false
    )
}
