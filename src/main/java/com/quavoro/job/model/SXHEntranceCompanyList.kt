/*
 * Describes one JSON payload: a conf object holding a title and subtitle, plus a list of items,
 * each with eight string fields read from snake_case keys. Moshi maps each type through the
 * adapter class that pairs with it.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SXHEntranceCompanyList(
    @Json(name = "conf")
    val conf: Conf,
    @Json(name = "items")
    val items: List<Item>
){
    @JsonClass(generateAdapter = true)
    data class Conf(
        @Json(name = "sub_title")
        val subTitle: String,
        @Json(name = "title")
        val title: String
    )

    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "biz_id")
        val bizId: String,
        @Json(name = "biz_type")
        val bizType: String,
        @Json(name = "company_logo_url")
        val companyLogoUrl: String,
        @Json(name = "company_name")
        val companyName: String,
        @Json(name = "company_uuid")
        val companyUuid: String,
        @Json(name = "start_time")
        val startTime: String,
        @Json(name = "state_code")
        val stateCode: String,
        @Json(name = "target_link")
        val targetLink: String
    ) {
        /**
         * The empty companion object lets callers attach extension functions to Item.
         */
        companion object
    }
}
