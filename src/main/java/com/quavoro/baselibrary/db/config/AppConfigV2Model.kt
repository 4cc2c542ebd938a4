/*
 * Describes the app configuration payload as nested immutable data classes that Moshi maps to and
 * from snake_case JSON keys and that Room stores as an entity. The top-level model holds three
 * optional sections (global, mine and tv settings), and each stays null when its key is absent.
 * Most nested fields fall back to an empty string, zero, false or an empty list when their keys
 * are missing. The id lives outside the constructor, so it never takes part in JSON, equality or
 * copying.
 */
package com.quavoro.baselibrary.db.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
@TypeConverters
data class AppConfigV2Model(
    // global
    @Json(name = "global_config")
    val globalConfig :GlobalConfig ?= null,
    // mine
    @Json(name = "mine_config")
    val mineConfig :MineConfig ?= null,
    @Json(name = "tv_config")
    val tvConfig :TvConfig ?= null,
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode and copy ignore it. It
     * is also marked ignored for JSON, so it keeps 0 until something assigns it.
     */
    @PrimaryKey
    @Json(ignore = true)
    var id: Long = 0

    @JsonClass(generateAdapter = true)
    data class TvConfig (
        @Json(name = "kx_activity_url")
        val kxActivityUrl :String = "",
    )
    @JsonClass(generateAdapter = true)
    data class GlobalConfig (
        // 官方邮箱
        @Json(name = "official_email")
        val officialEmail :String = "",
        @Json(name = "wechat_public_code")
        val wechatPublicCode :String = "",
        @Json(name = "skin")
        val skin: Skin? = null,
        @Json(name = "remember_switch")
        val rememberSwitch: Boolean = false,
        @Json(name = "third_party_ad")
        val thirdPartyAd: ThirdPartyAd? = null
    ){

        /**
         * freeDay and open have no defaults, so a third_party_ad object missing either key cannot
         * be built and its parse fails.
         */
        @JsonClass(generateAdapter = true)
        data class ThirdPartyAd(
            @Json(name = "free_day")
            val freeDay: Int,
            @Json(name = "open")
            val `open`: Boolean
        )

        /**
         * icon is required, while color falls back to an empty string when absent.
         */
        @JsonClass(generateAdapter = true)
        data class Skin(
            @Json(name = "icon")
            val icon: String,
            @Json(name = "color")
            val color: String = ""
        )

    }

    /**
     * items is null when the key is missing, which differs from an empty list sent in the payload.
     */
    @JsonClass(generateAdapter = true)
    data class MineConfig(
        @Json(name = "items")
        val items: List<Item>? = null
    ){
        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "data")
            val `data`: List<Data> = listOf(),
            @Json(name = "name")
            val name: String = ""
        ) {
            /**
             * abTestId and abTestGroupId read as 0 when their keys are absent.
             */
            @JsonClass(generateAdapter = true)
            data class Data(
                @Json(name = "hot_img")
                val hotImg: String = "",
                @Json(name = "icon")
                val icon: String = "",
                @Json(name = "name")
                val name: String = "",
                @Json(name = "url")
                val url: String = "",
                @Json(name = "ab_test_id")
                val abTestId: Int = 0,
                @Json(name = "ab_test_group_id")
                val abTestGroupId: Int = 0
            )
        }
    }
}
