/*
 * Holds one ad record decoded from JSON, maps each Moshi key name to a Kotlin property, and passes
 * part of the record on as an AdDataBean through the AdInterface contract.
 */
package com.quavoro.baselibrary.model

import com.quavoro.dalibrary.AdInterface
import com.quavoro.dalibrary.bean.AdDataBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses AdBeanJsonAdapter for this class, and that adapter falls back to the defaults below
 * for absent keys: no "total" gives 0, and no "position" gives an empty string, not null.
 */
@JsonClass(generateAdapter = true)
data class AdBean(
    @Json(name = "campaign_type")
    val campaignType: String = "",
    @Json(name = "campaign_uuid")
    val campaignUuid: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "extend")
    val extend: String = "",
    @Json(name = "hideimg")
    val hideimg: String = "",
    @Json(name = "img")
    val img: String? = null,
    @Json(name = "link")
    val link: String = "",
    @Json(name = "redirect")
    val redirect: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "position")
    val position: String? = "",
    @Json(name = "position_id")
    val positionId: String? = "",
    @Json(name = "material_time")
    val materialTime: Int = 0,
    @Json(name = "material_type")
    val materialType: String? = null,
    @Json(name = "cover_img")
    val coverImg: String? = null,
    @Json(name = "ab_test_id")
    val abTestId: Int = 0,
    @Json(name = "ab_test_group_id")
    val abTestGroupId: Int = 0,
    @Json(name = "ad_id")
    val adId: String = "",
    // the home screen's bubble tip (P_10_6): its text, the id it is shown once for, and whether to show it
    @Json(name = "ext")
    val ext: String? = null,
    @Json(name = "open_url")
    val openUrl: String? = null,
    @Json(name = "total")
    val total: Int = 0
):AdInterface{
    /**
     * Fills the result from 12 of the 21 properties by position, so reordering these arguments
     * changes which AdDataBean parameter gets which value; materialTime goes in as its decimal
     * text (30 becomes "30"), and extend, redirect, coverImg, abTestId, abTestGroupId, adId, ext,
     * openUrl and total are not passed on.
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
            positionId)
    }

    companion object
}
