/*
 * Converts MeetingUserInfo objects to and from JSON objects with fifteen snake_case keys, using
 * Moshi. Reading walks the object key by key and matches each name against the options table by
 * index. It stores each decoded value in a nullable local and builds MeetingUserInfo only after
 * the object ends, so every key must have appeared. Writing emits all fifteen keys in one fixed
 * order. Four delegate adapters, obtained from Moshi at construction, handle the String,
 * List<String>, Int and Boolean values, and each is shared by every field of its type.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MeetingUserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MeetingUserInfo>() {

    /**
     * The position of each name here is the index that selectName returns, so this list and the
     * when branches in fromJson must keep the same order; for example, "gender" sits at index 6
     * and is handled by branch 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "access_ip", "avatar", "degree", "exp_city_list", "exp_industry_list",
        "exp_job_list", "gender", "graduate_year", "ip_region", "major",
        "school_name", "school_tags", "username", "uuid", "whoami",
    )

    /**
     * Despite its name, this String adapter decodes and encodes all nine String fields, not only
     * access_ip.
     */
    private val accessIpAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessIp")
    /**
     * Shared by the three list fields exp_city_list, exp_industry_list and exp_job_list.
     */
    private val expCityListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "expCityList")
    /**
     * Built on the primitive int type and used for both gender and graduate_year.
     */
    private val genderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "gender")
    private val whoamiAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "whoami")

    /**
     * Each local starts as null, meaning the key has not been seen yet. A JSON null for a key that
     * is present fails at once through unexpectedNull, while a key that never appears fails
     * through missingProperty once the object has been read.
     */
    override fun fromJson(reader: JsonReader): MeetingUserInfo {
        reader.beginObject()
        var accessIp: String? = null
        var avatar: String? = null
        var degree: String? = null
        var expCityList: List<String>? = null
        var expIndustryList: List<String>? = null
        var expJobList: List<String>? = null
        var gender: Int? = null
        var graduateYear: Int? = null
        var ipRegion: String? = null
        var major: String? = null
        var schoolName: String? = null
        var schoolTags: String? = null
        var username: String? = null
        var uuid: String? = null
        var whoami: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped together with its value, so extra fields in
                    // the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> accessIp = accessIpAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessIp", "access_ip", reader)
                1 -> avatar = accessIpAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                2 -> degree = accessIpAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("degree", "degree", reader)
                3 -> expCityList = expCityListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expCityList", "exp_city_list", reader)
                4 -> expIndustryList = expCityListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expIndustryList", "exp_industry_list", reader)
                5 -> expJobList = expCityListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expJobList", "exp_job_list", reader)
                6 -> gender = genderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gender", "gender", reader)
                7 -> graduateYear = genderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("graduateYear", "graduate_year", reader)
                8 -> ipRegion = accessIpAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ipRegion", "ip_region", reader)
                9 -> major = accessIpAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("major", "major", reader)
                10 -> schoolName = accessIpAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("schoolName", "school_name", reader)
                11 -> schoolTags = accessIpAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("schoolTags", "school_tags", reader)
                12 -> username = accessIpAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                13 -> uuid = accessIpAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                14 -> whoami = whoamiAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("whoami", "whoami", reader)
            }
        }
        reader.endObject()

        // The checks run in argument order, so only the first missing field is reported; for
        // example, an object that lacks both "avatar" and "uuid" fails naming avatar.
        return MeetingUserInfo(
            accessIp = accessIp ?: throw Util.missingProperty("accessIp", "access_ip", reader),
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            degree = degree ?: throw Util.missingProperty("degree", "degree", reader),
            expCityList = expCityList ?: throw Util.missingProperty("expCityList", "exp_city_list", reader),
            expIndustryList = expIndustryList ?: throw Util.missingProperty("expIndustryList", "exp_industry_list", reader),
            expJobList = expJobList ?: throw Util.missingProperty("expJobList", "exp_job_list", reader),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            graduateYear = graduateYear ?: throw Util.missingProperty("graduateYear", "graduate_year", reader),
            ipRegion = ipRegion ?: throw Util.missingProperty("ipRegion", "ip_region", reader),
            major = major ?: throw Util.missingProperty("major", "major", reader),
            schoolName = schoolName ?: throw Util.missingProperty("schoolName", "school_name", reader),
            schoolTags = schoolTags ?: throw Util.missingProperty("schoolTags", "school_tags", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            whoami = whoami ?: throw Util.missingProperty("whoami", "whoami", reader),
        )
    }

    /**
     * A null value throws instead of writing a JSON null; callers that need null output must use
     * the nullSafe() wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: MeetingUserInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every property is written whatever its content, in the same order as options, so the
        // output always carries all fifteen keys.
        writer.beginObject()
        writer.name("access_ip"); accessIpAdapter.toJson(writer, value_.accessIp)
        writer.name("avatar"); accessIpAdapter.toJson(writer, value_.avatar)
        writer.name("degree"); accessIpAdapter.toJson(writer, value_.degree)
        writer.name("exp_city_list"); expCityListAdapter.toJson(writer, value_.expCityList)
        writer.name("exp_industry_list"); expCityListAdapter.toJson(writer, value_.expIndustryList)
        writer.name("exp_job_list"); expCityListAdapter.toJson(writer, value_.expJobList)
        writer.name("gender"); genderAdapter.toJson(writer, value_.gender)
        writer.name("graduate_year"); genderAdapter.toJson(writer, value_.graduateYear)
        writer.name("ip_region"); accessIpAdapter.toJson(writer, value_.ipRegion)
        writer.name("major"); accessIpAdapter.toJson(writer, value_.major)
        writer.name("school_name"); accessIpAdapter.toJson(writer, value_.schoolName)
        writer.name("school_tags"); accessIpAdapter.toJson(writer, value_.schoolTags)
        writer.name("username"); accessIpAdapter.toJson(writer, value_.username)
        writer.name("uuid"); accessIpAdapter.toJson(writer, value_.uuid)
        writer.name("whoami"); whoamiAdapter.toJson(writer, value_.whoami)
        writer.endObject()
    }

    /**
     * The capacity 37 is exactly the length of the text: 20 characters for GeneratedJsonAdapter,
     * 15 for MeetingUserInfo and 2 for the parentheses.
     */
    override fun toString() = buildString(37) { append("GeneratedJsonAdapter(MeetingUserInfo)") }
}
