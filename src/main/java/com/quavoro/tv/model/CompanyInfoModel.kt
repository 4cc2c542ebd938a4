/*
 * Describes a company as decoded from snake_case JSON keys through a generated Moshi adapter, with
 * pullStreamUrl and name taking their defaults when the keys are absent; isFollowed turns the
 * integer follow flag into a boolean.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyInfoModel(
    @Json(name = "description") val description: String,
    @Json(name = "is_follow") val isFollow: Int,
    @Json(name = "industry") val industry: String,
    @Json(name = "nature") val nature: String,
    @Json(name = "job_cities") val jobCities: List<String>?,
    @Json(name = "law_name") val lawName: String,
    @Json(name = "pull_stream_url") val pullStreamUrl: PullStreamUrl?=null,
    @Json(name = "logo_url") val logoUrl: String,
    @Json(name = "name") val name: String = "",
    @Json(name = "tag") val tag : List<String>,
    @Json(name = "uuid") val uuid: String
){
    /**
     * Only exactly 1 counts as followed; 0 and any other value read as false.
     */
    val isFollowed: Boolean
        get() = isFollow == 1

    companion object {
        @JvmStatic
        fun copyWithIsFollow(model: CompanyInfoModel, isFollow: Int): CompanyInfoModel {
            // All other fields carry over into a new instance and the passed model is left as it
            // is; JvmStatic lets Java callers invoke this on the class itself.
            return model.copy(isFollow = isFollow)
        }
    }
}
