/*
 * An ad record parsed with Moshi that converts itself into the ad library's AdDataBean. The
 * generated adapter maps each snake_case JSON key to a property. Absent keys take the Kotlin
 * defaults: mostly empty strings or 0, while img, materialType and coverImg default to null.
 */
package com.quavoro.baselibrary_export

import com.quavoro.dalibrary.AdInterface
import com.quavoro.dalibrary.bean.AdDataBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdBean(
    @Json(name = "campaign_type") val campaignType: String = "",
    @Json(name = "campaign_uuid") val campaignUuid: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "extend") val extend: String = "",
    @Json(name = "hideimg") val hideimg: String = "",
    @Json(name = "img") val img: String? = null,
    @Json(name = "link") val link: String = "",
    @Json(name = "redirect") val redirect: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "position") val position: String? = "",
    @Json(name = "position_id") val positionId: String? = "",
    @Json(name = "material_time") val materialTime: Int = 0,
    @Json(name = "material_type") val materialType: String? = null,
    @Json(name = "cover_img") val coverImg: String? = null,
    @Json(name = "ab_test_id") val abTestId: Int = 0,
    @Json(name = "ab_test_group_id") val abTestGroupId: Int = 0,
    @Json(name = "ad_id") val adId: String = ""
) : AdInterface {
    /**
     * Arguments are passed by position, so their order must match AdDataBean's constructor. Only
     * 12 of the 18 fields are passed; extend, redirect, coverImg, abTestId, abTestGroupId and adId
     * are not. materialTime becomes text, so 15 becomes "15".
     */
    override fun beanTransform(): AdDataBean {
        return AdDataBean(
            link,
            position,
            img,
            title,
            materialTime.toString(),
            type,
            desc,
            campaignType,
            hideimg,
            campaignUuid,
            materialType,
            positionId
        )
    }
}
