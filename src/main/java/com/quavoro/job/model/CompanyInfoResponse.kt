/*
 * Describes the JSON shape of one response payload so Moshi's generated adapters can read it into
 * immutable data classes. Decoding runs top-down: the outer adapter hands each nested object or
 * list to the adapter of the matching nested class, from city groups and the label flag to the
 * schedule, link card and the optional extra block. The only logic beyond field mapping is
 * tagList, which re-parses the tags string while the object is constructed, and isVideo on
 * Environment.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.io.Serializable

/**
 * Every property has a default, which the generated adapter uses when a key is absent. A key
 * present as JSON null only decodes into the nullable properties (addressList, description,
 * vipInfo); null on any other property makes Moshi throw JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class CompanyInfoResponse(

    @Json(name = "address_list")
    val addressList: List<String>? = null,

    @Json(name = "cities")
    val cities: List<String> = emptyList(),
    @Json(name = "city")
    val city: String = "",

    @Json(name = "city_v2")
    val cityV2: List<CityV2Item> = emptyList(),

    @Json(name = "cname")
    val cname: String = "",

    @Json(name = "com_type")
    val comType: String = "",

    @Json(name = "com_url")
    val comUrl: String = "",

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "industry")
    val industry: String = "",

    @Json(name = "info")
    val info: String = "",

    @Json(name = "info_is_html")
    val infoIsHtml: Boolean = false,

    @Json(name = "interns_num")
    val internsNum: Int = 0,

    @Json(name = "is_collect")
    val isCollect: String = "",

    @Json(name = "is_hr")
    val isHr: Boolean = false,

    @Json(name = "job_label")
    val jobLabel: JobLabel = JobLabel(),

    @Json(name = "logo")
    val logo: String = "",

    @Json(name = "mina_url")
    val minaUrl: String = "",

    @Json(name = "name")
    val name: String = "",

    @Json(name = "new_types")
    val newTypes: List<String> = emptyList(),

    @Json(name = "reg_capi")
    val regCapi: String = "",

    @Json(name = "reg_name")
    val regName: String = "",

    @Json(name = "reg_num")
    val regNum: String = "",

    @Json(name = "scale")
    val scale: String = "",

    @Json(name = "start_time")
    val startTime: String = "",

    @Json(name = "stock_status")
    val stockStatus: String = "",

    @Json(name = "tags")
    val tags: String = "",

    @Json(name = "url")
    val url: String = "",

    @Json(name = "wurl")
    val wurl: String = "",

    @Json(name = "xiaozhao")
    val xiaozhao: Xiaozhao = Xiaozhao(),

    @Json(name = "xiaozhao_cities")
    val xiaozhaoCities: List<String> = emptyList(),

    @Json(name = "company_type")
    val companyType: String = "",
    @Json(name = "xiaozhao_job_num")
    val xiaozhaoJobNum: Int = 0,

    @Json(name = "other_info")
    val vipInfo: VipInfo? = null,

    @Json(name = "live_id")
    val liveId: Long = 0L,
) {
    // "tags" arrives as a JSON array encoded in a string
    @Json(ignore = true)
    val tagList = try {
        // Runs once per instance during construction, using a fresh Moshi with only its built-in
        // adapters; for example, tags = "[\"a\",\"b\"]" yields [a, b]. As a body property it is
        // left out of equals, hashCode, toString and copy, and @Json(ignore = true) keeps it out
        // of the adapter.
        Moshi
            .Builder()
            .build()
            .adapter<List<String>>(
                Types.newParameterizedType(
                    List::class.java,
                    String::class.java
                )
            )
            .fromJson(tags)
    } catch (e: IOException) {
        // Text that is not valid JSON raises an IOException subclass such as
        // JsonEncodingException, which is logged here instead of failing construction.
        e.printStackTrace()
        // The catch yields an empty list, and the elvis below covers the other empty case: tags
        // holding the literal "null" makes fromJson return null, which also becomes an empty list,
        // so tagList itself is never null.
        emptyList()
    } ?: emptyList()

    // Each entry pairs a string with the list of cities under it. The JSON key first_leeter must
    // keep its exact spelling for the adapter to match it.
    @JsonClass(generateAdapter = true)
    data class CityV2Item(
        @Json(name = "city_list")
        val cityList: List<String> = emptyList(),

        @Json(name = "first_leeter")
        val firstLeeter: String = ""
    )

    // Kept as its own object, so a missing job_label still yields isHirer = false through the
    // outer default instance.
    @JsonClass(generateAdapter = true)
    data class JobLabel(
        @Json(name = "is_hirer")
        val isHirer: Boolean = false
    )

    // When the whole object is absent, the outer default builds one with empty strings and empty
    // lists, so callers can read its fields without null checks.
    @JsonClass(generateAdapter = true)
    data class Xiaozhao(
        @Json(name = "chapter_info")
        val chapterInfo: String = "",

        @Json(name = "chapter_info_is_html")
        val infoIsHtml: Boolean = false,

        @Json(name = "chapter_title")
        val chapterTitle: String = "",

        @Json(name = "schedule")
        val schedule: List<Schedule> = emptyList(),
        @Json(name = "linkedin_info")
        val linkedinInfo: LinkedinInfo = LinkedinInfo(),
    ) {
        // All four strings default to empty, and a missing linkedin_info gets a default instance
        // from Xiaozhao.
        @JsonClass(generateAdapter = true)
        data class LinkedinInfo(
            @Json(name = "content")
            val content: String = "",
            @Json(name = "icon")
            val icon: String = "",
            @Json(name = "link")
            val link: String = "",
            @Json(name = "title")
            val title: String = "",
        )

        // info is a list of groups, each itself a list of Info entries, matching a JSON array of
        // arrays. A flat array here would fail decoding.
        @JsonClass(generateAdapter = true)
        data class Schedule(
            @Json(name = "info")
            val info: List<List<Info>> = emptyList(),

            @Json(name = "title")
            val title: String = ""
        ) {
            /**
             * Each entry carries a key, a value and an icon, all defaulting to empty strings.
             */
            @JsonClass(generateAdapter = true)
            data class Info(
                @Json(name = "icon")
                val icon: String = "",

                @Json(name = "key")
                val key: String = "",

                @Json(name = "value")
                val value: String = ""
            )
        }
    }



    // Read from other_info, and null when that key is absent or null. Several Kotlin names differ
    // from their JSON keys (executives from key_user, honor from award_list, events from
    // memorabilia, product from product_introduction, custom from diy_module). Renaming a property
    // is therefore harmless, but the @Json name must stay. Every list is nullable, so null means
    // absent and stays distinct from an empty array.
    @JsonClass(generateAdapter = true)
    data class VipInfo(
        // additional info
        @Json(name = "background_img")
        val backgroundImg: String = "",

        @Json(name = "background_img_type")
        val backgroundImgType: String = "",

        @Json(name = "cover_url")
        val coverUrl: String? = null,

        @Json(name = "culture")
        val culture: List<Culture>? = null,

        @Json(name = "welfare")
        val welfare: List<Welfare>? = null,

        @Json(name = "key_user")
        val executives: List<Executives>? = null,

        @Json(name = "award_list")
        val honor: List<String>? = null,

        @Json(name = "story")
        val story: List<Story>? = null,

        @Json(name = "environment")
        val environment: List<Environment>? = null,

        @Json(name = "memorabilia")
        val events: List<Events>? = null,

        @Json(name = "product_introduction")
        val product: List<Product>? = null,

        @Json(name = "diy_module")
        val custom: List<Custom>? = null
    ) {
        /**
         * Every field is nullable, so a partial entry still decodes.
         */
        @JsonClass(generateAdapter = true)
        data class Culture(
            @Json(name = "image")
            val image: String? = null,

            @Json(name = "title")
            val title: String? = null,

            @Json(name = "content")
            val content: String? = null,
        )

        /**
         * Both fields are nullable and default to null.
         */
        @JsonClass(generateAdapter = true)
        data class Welfare(
            @Json(name = "icon")
            val icon: String? = null,
            @Json(name = "content")
            val content: String? = null,
        )

        /**
         * Executives and Story map the same four keys but remain separate types, so changing one
         * leaves the other's adapter unaffected.
         */
        @JsonClass(generateAdapter = true)
        data class Executives(
            @Json(name = "head_url")
            val headUrl: String? = null,
            @Json(name = "name")
            val name: String? = null,
            @Json(name = "job")
            val job: String? = null,
            @Json(name = "description")
            val description: String? = null,
        )

        /**
         * Decoded from the story array, one entry per element.
         */
        @JsonClass(generateAdapter = true)
        data class Story(
            @Json(name = "head_url")
            val headUrl: String? = null,
            @Json(name = "name")
            val name: String? = null,
            @Json(name = "job")
            val job: String? = null,
            @Json(name = "description")
            val description: String? = null,
        )

        /**
         * Implements Serializable and holds only String fields, so instances can go wherever
         * java.io.Serializable is required.
         */
        @JsonClass(generateAdapter = true)
        data class Environment(
            @Json(name = "type")
            val type: String = "",
            @Json(name = "background_url")
            val url: String? = null,
            @Json(name = "image")
            val image: String? = null,
        ) : Serializable {
            // An exact, case-sensitive match: "video" gives true, while "Video" or an absent type
            // gives false.
            fun isVideo() = type == "video"
        }

        /**
         * content defaults to empty while date is nullable, so a missing date arrives as null.
         */
        @JsonClass(generateAdapter = true)
        data class Events(
            @Json(name = "content")
            val content: String = "",
            @Json(name = "date")
            val date: String? = null,
        )

        /**
         * All three fields are nullable and default to null.
         */
        @JsonClass(generateAdapter = true)
        data class Product(
            @Json(name = "logo")
            val logo: String? = null,
            @Json(name = "name")
            val name: String? = null,
            @Json(name = "description")
            val description: String? = null,
        )

        /**
         * Unlike its sibling types, info defaults to an empty list rather than null.
         */
        @JsonClass(generateAdapter = true)
        data class Custom(
            @Json(name = "stype")
            val stype: String? = null,
            @Json(name = "name")
            val name: String? = null,
            @Json(name = "description")
            val description: String? = null,
            @Json(name = "info")
            val info: List<Info> = emptyList()
        ) {
            /**
             * Same three keys as Culture but a separate type scoped to Custom.
             */
            @JsonClass(generateAdapter = true)
            data class Info(
                @Json(name = "image")
                val image: String? = null,
                @Json(name = "title")
                val title: String? = null,
                @Json(name = "content")
                val content: String? = null,
            )
        }
    }
}
