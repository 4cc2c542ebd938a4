/*
 * School statistics: a list of keyed entries with counts, the school name and an unlocked flag.
 * Through AlumniDataType it exposes itself as stat and no delivery.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlumniStatModel(
    @Json(name = "data") val statType: List<StatType>,
    @Json(name = "school_name") val schoolName: String,
    @Json(name = "zdqy_unlocked") val zdqyUnlocked: Boolean,
) : AlumniDataType {

    override val stat: AlumniStatModel
        get() = this

    override val delivery: AlumniDeliveryModel?
        get() = null

    /**
     * Only key and num are required; missing lists default to empty, so {"key":"a","num":3} gives
     * all four lists empty.
     */
    @JsonClass(generateAdapter = true)
    data class StatType(
        @Json(name = "byqx") val byqx: List<ItemValue> = emptyList(),
        @Json(name = "jydwlx") val jydwlx: List<ItemValue> = emptyList(),
        @Json(name = "jyhy") val jyhy: List<String> = emptyList(),
        @Json(name = "key") val key: String,
        @Json(name = "num") val num: Int,
        @Json(name = "zdqy") val zdqy: List<Zdqy> = emptyList(),
    ) {
        /**
         * One display row: a text label, with its value both as a Float and as the value_str
         * string.
         */
        @JsonClass(generateAdapter = true)
        data class ItemValue(
            val text: String,
            @Json(name = "value_str") val valueStr: String,
            val value: Float,
        )

        /**
         * Company entry with link, logo, name and uuid, all of them required.
         */
        @JsonClass(generateAdapter = true)
        data class Zdqy(
            @Json(name = "company_link") val companyLink: String,
            @Json(name = "company_logo") val companyLogo: String,
            @Json(name = "company_name") val companyName: String,
            @Json(name = "company_uuid") val companyUuid: String,
        )
    }
}
