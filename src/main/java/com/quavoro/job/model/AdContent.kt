/*
 * Models an ad entry of a job list and turns its loosely typed content into a typed object. Moshi
 * reads info as a raw JSON tree. adType picks the AdType whose stype equals the ad's stype, and
 * adInfo runs info through the shared Moshi adapter of that type's infoClass. contentId takes the
 * id out of whatever adInfo decoded to, and matches compares it with a given id. The nested data
 * classes are the shapes each kind decodes to.
 */
package com.quavoro.job.model

import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.job_export.IInternHolder
import com.quavoro.job_export.InternResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An ad that a job list inserts among its interns: [location] is the position it goes to, [stype]
 * names its kind and [info] holds its content as read from JSON, decoded into the kind's own type
 * by [adInfo].
 */
@JsonClass(generateAdapter = true)
data class AdContent(
    @Json(name = "info") val info: Any,
    @Json(name = "location") val location: Int,
    @Json(name = "stype") val stype: String,
) : IInternHolder {

    /**
     * The kind of ad; [AdType.viewType] is the list's view type for it.
     */
    val adType: AdType
        get() = AdType.values().firstOrNull { it.stype == stype } ?: AdType.Unknown

    /**
     * The content decoded for [adType]: [AdTvInfo], [AdIntern], [AdLink], [Course] or
     * [WikiInfoResponse]; null for an unknown kind or content that does not decode.
     */
    val adInfo: Any? by lazy(LazyThreadSafetyMode.NONE) {
        // Unknown has no infoClass, so an ad with, say, stype "banner" skips decoding and gives
        // null.
        val type = adType.infoClass ?: return@lazy null
        try {
            // fromJsonValue reads the maps, lists and primitives Moshi built for the Any field as
            // if they were JSON text; for "tv" a map holding uuid, title and the other keys
            // becomes an AdTvInfo. The result is kept after first access, and this lazy takes no
            // lock.
            MoshiHelper.moshi.adapter(type).fromJsonValue(info)
        } catch (e: Exception) {
            // A missing required key or a value of the wrong type throws in the adapter, and the
            // ad then yields null instead of passing the exception on.
            null
        }
    }

    /**
     * The id that tells this ad from others of its kind (recorded as shown by the ad insert helper).
     */
    fun contentId(): String {
        // Int ids become text, so an AdIntern with id 42 gives "42"; an ad whose content did not
        // decode gives "".
        return when (val value = adInfo) {
            is AdTvInfo -> value.uuid
            is AdIntern -> value.id.toString()
            is AdLink -> value.id.toString()
            is Course -> value.id.toString()
            is WikiInfoResponse -> value.id.toString()
            else -> ""
        }
    }

    /**
     * A null or empty id never matches, so an undecodable ad, whose contentId is "", matches
     * nothing.
     */
    fun matches(id: String?): Boolean = !id.isNullOrEmpty() && contentId() == id

    /**
     * Matching on stype is exact and case-sensitive; an unrecognised stype, or one that is "",
     * lands on Unknown with view type 0.
     */
    enum class AdType(val stype: String, val viewType: Int, val infoClass: Class<*>?) {
        TV("tv", 1, AdTvInfo::class.java),
        Intern("intern", 2, AdIntern::class.java),
        Link("link", 3, AdLink::class.java),
        /**
         * Qualified so it names the nested Course data class rather than this enum entry of the
         * same name.
         */
        Course("course", 4, AdContent.Course::class.java),
        Wiki("wiki", 5, WikiInfoResponse::class.java),
        Unknown("", 0, null)
    }

    @JsonClass(generateAdapter = true)
    data class AdIntern(
        @Json(name = "content") val content: InternResponse,
        @Json(name = "id") val id: Int
    )

    @JsonClass(generateAdapter = true)
    data class AdLink(
        @Json(name = "content") val content: LinkContent,
        @Json(name = "id") val id: Int
    ) {
        /**
         * Only address and salary may be missing or null; any other key absent makes the AdLink,
         * and so adInfo, fail to decode.
         */
        @JsonClass(generateAdapter = true)
        data class LinkContent(
            @Json(name = "address") val address: String? = null,
            @Json(name = "attraction") val attraction: String,
            @Json(name = "company_name") val companyName: String,
            @Json(name = "link") val link: String,
            @Json(name = "logo") val logo: String,
            @Json(name = "salary") val salary: String? = null,
            @Json(name = "sub_title") val subTitle: String,
            @Json(name = "tag") val tag: String,
            @Json(name = "title") val title: String
        )
    }

    /**
     * Every field is required and non-null, so a TV ad lacking any key, such as videoUrl, decodes
     * to null.
     */
    @JsonClass(generateAdapter = true)
    data class AdTvInfo(
        @Json(name = "beginTime") val beginTime: Int,
        @Json(name = "endTime") val endTime: Int,
        @Json(name = "expire_time") val expireTime: Int,
        @Json(name = "highlight") val highlight: String,
        @Json(name = "img") val img: String,
        @Json(name = "liveId") val liveId: String,
        @Json(name = "recordId") val recordId: String,
        @Json(name = "roomId") val roomId: String,
        @Json(name = "status") val status: String,
        @Json(name = "tag") val tag: String,
        @Json(name = "title") val title: String,
        @Json(name = "uuid") val uuid: String,
        @Json(name = "videoUrl") val videoUrl: String,
        @Json(name = "weight") val weight: Int
    )

    /**
     * Only id is required; the other fields may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class Course(
        @Json(name = "id") val id: Int,
        @Json(name = "paperwork") val paperwork: String? = null,
        @Json(name = "pic_url") val picUrl: String? = null,
        @Json(name = "connect_app") val connectApp: String? = null,
        @Json(name = "mxa_data") val mxaData: String? = null
    ) {
        /**
         * Every field is nullable with a default, so any subset of keys decodes.
         */
        @JsonClass(generateAdapter = true)
        data class MxaBean(
            @Json(name = "content_id") val contentId: List<ContentId>? = emptyList(),
            @Json(name = "event_id") val eventId: String? = "",
            @Json(name = "event_time") val eventTime: String? = "",
            @Json(name = "event_type") val eventType: String? = "",
            @Json(name = "ip") val ip: String? = "",
            @Json(name = "page") val page: String? = "",
            @Json(name = "page_from") val pageFrom: String? = "",
            @Json(name = "search") val search: Search? = Search(),
            @Json(name = "search_type") val searchType: String? = ""
        ) {
            /**
             * extValue takes any JSON value, kept as Moshi's raw tree.
             */
            @JsonClass(generateAdapter = true)
            data class ContentId(
                @Json(name = "ext_value") val extValue: Any? = null,
                @Json(name = "index") val index: Int? = 0,
                @Json(name = "uuid") val uuid: String? = ""
            )

            @JsonClass(generateAdapter = true)
            data class Search(
                @Json(name = "cities") val cities: String? = "",
                @Json(name = "city") val city: String? = "",
                @Json(name = "intention") val intention: String? = "",
                @Json(name = "keyword") val keyword: String? = "",
                @Json(name = "sort") val sort: String? = ""
            )
        }
    }
}
