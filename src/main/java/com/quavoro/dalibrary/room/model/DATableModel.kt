/*
 * Defines one row of the Room table sxs_da_table that also serializes to JSON with snake_case
 * keys. Every column has a default, so a row can be created with only the fields a caller sets;
 * any missing JSON key also takes its default.
 */
package com.quavoro.dalibrary.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time. The local `_id` is left out of the JSON, and its
 * default of 0 lets Room's autoGenerate assign a new key on insert. `platform` is always "Android"
 * unless a value is passed in.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "sxs_da_table")
data class DATableModel(
    @Json(ignore = true)
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0,
    @Json(name = "mid")
    var mid: String = "",
    @Json(name = "user_uuid")
    var userUUID: String = "",
    @Json(name = "version")
    var version: String = "",
    @Json(name = "version_code")
    var versionCode: Long = 0,
    @Json(name = "channel")
    var channel: String = "",
    @Json(name = "event_type")
    var eventType: String = "",
    @Json(name = "event_id")
    var eventId: String = "",
    @Json(name = "page")
    var page: String = "",
    @Json(name = "time")
    var time: Long = 0,
    @Json(name = "content_id")
    var contentId: String = "",
    @Json(name = "from")
    var from: String = "",
    @Json(name = "ext_value")
    var extValue: String = "",
    //额外上报埋点
    @Json(name = "ext_value1")
    var extValue1: String = "",
    //额外上报埋点
    @Json(name = "ext_value2")
    var extValue2: String = "",
    @Json(name = "utm_source")
    var utmSource: String = "",
    @Json(name = "utm_campaign")
    var utmCampaign: String = "",
    //手机平台
    @Json(name = "platform")
    val platform: String = "Android",
    @Json(name = "ab_test_id")
    var abTestId: String = "",
    @Json(name = "ab_group_id")
    var abGroupId: String = ""
)
