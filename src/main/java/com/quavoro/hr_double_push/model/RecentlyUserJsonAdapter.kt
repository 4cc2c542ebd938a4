/*
 * Reads and writes RecentlyUser as a JSON object with seven fixed snake_case keys. fromJson walks
 * the object once and routes each key, by its index in the shared name table, to one of three
 * Moshi delegate adapters. Each value is held in a nullable local, and only after endObject does
 * it check that all seven were seen before it builds the object. toJson writes the same keys in
 * the same order through the same delegates.
 */
package com.quavoro.hr_double_push.model

import cn.jiguang.ah.OutlinedHelpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecentlyUserJsonAdapter(moshi: Moshi) : JsonAdapter<RecentlyUser>() {

    /**
     * Key order fixes the indices used in fromJson, because selectName returns the position of the
     * matched key: "ip_region" gives 2 and "whoami" gives 6. Reordering these strings without
     * changing the when branches would put values into the wrong locals.
     */
    private val jsonNames = JsonReader.Options.of(
        "avatar",
        "gender",
        "ip_region",
        "school_name",
        "username",
        "uuid",
        "whoami"
    )

    /**
     * One String adapter serves avatar, ip_region, school_name, username and uuid; the last
     * argument only names the property in error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "avatar")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "gender")

    private val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "whoami")

    override fun fromJson(reader: JsonReader): RecentlyUser? {
        reader.beginObject() // 开始解析  {
        var avatar: String? = null
        var gender: Int? = null
        var ipRegion: String? = null
        var schoolName: String? = null
        var username: String? = null
        var uuid: String? = null
        var whoami: Boolean? = null
        while (reader.hasNext()) { // 查询是否有下个字段
            // A result of -1 means the key is not in jsonNames. Skipping both the name and the
            // value keeps the reader aligned, so an extra field such as "age": 30 is dropped
            // without error.
            when (reader.selectName(jsonNames)) {
                -1 -> { // 忽略未知字段
                    reader.skipName()
                    reader.skipValue()
                } // 已知字段，{key:value,.....}

                0 -> {
                    // An explicit JSON null for a known key fails here at once, while an absent
                    // key is caught only after the loop.
                    avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatar",
                        "avatar",
                        reader
                    )
                }

                1 -> {
                    gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gender",
                        "gender",
                        reader
                    )
                }

                2 -> {
                    ipRegion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ipRegion",
                        "ip_region",
                        reader
                    )
                }

                3 -> {
                    schoolName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "schoolName",
                        "school_name",
                        reader
                    )
                    // This jumps to the next loop pass, which every other branch also reaches by
                    // falling through.
                    continue
                }

                4 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "username",
                        "username",
                        reader
                    )
                }

                5 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uuid",
                        "uuid",
                        reader
                    )
                }

                6 -> {
                    whoami = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "whoami",
                        "whoami",
                        reader
                    )
                }
            }
        }
        // 解析 }
        reader.endObject()

        // 如果所有字段的值都不为空，则返回[RecentlyUser]对象
        if (avatar == null) throw Util.missingProperty("avatar", "avatar", reader)
        // If a key appears twice, the later value wins because each branch overwrites its local. A
        // key that never appears leaves its local null, and the matching check throws.
        if (gender == null) throw Util.missingProperty("gender", "gender", reader)
        if (ipRegion == null) throw Util.missingProperty("ipRegion", "ip_region", reader)
        if (schoolName == null) throw Util.missingProperty("schoolName", "school_name", reader)
        if (username == null) throw Util.missingProperty("username", "username", reader)
        if (uuid == null) throw Util.missingProperty("uuid", "uuid", reader)
        if (whoami == null) throw Util.missingProperty("whoami", "whoami", reader)

        return RecentlyUser(
            avatar,
            gender,
            ipRegion,
            schoolName,
            username,
            uuid,
            whoami
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need null must use the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, user: RecentlyUser?) {
        if (user == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, user.avatar)
        writer.name("gender")
        intAdapter.toJson(writer, user.gender)
        writer.name("ip_region")
        stringAdapter.toJson(writer, user.ipRegion)
        writer.name("school_name")
        stringAdapter.toJson(writer, user.schoolName)
        writer.name("username")
        stringAdapter.toJson(writer, user.username)
        writer.name("uuid")
        stringAdapter.toJson(writer, user.uuid)
        writer.name("whoami")
        booleanAdapter.toJson(writer, user.whoami)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the length of the literal passed with it.
        return OutlinedHelpers.buildStringOfCapacity(34, "GeneratedJsonAdapter(RecentlyUser)")
    }
}
