/*
 * Converts RecentlyUser to and from a JSON object by hand, passing each property's value to one of
 * three Moshi adapters looked up once at construction. Reading matches key names against a
 * prebuilt options table and gathers values into nullable locals. It builds the object only after
 * the closing brace, so keys may arrive in any order. Writing emits the seven keys in a fixed
 * order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only during construction to look up the adapters, and is not kept.
 */
class RecentlyUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentlyUser>() {
    /**
     * Order matters: selectName returns the index of the matched name in this table, and the
     * branches in fromJson rely on these exact positions, e.g. "uuid" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar",
            "gender",
            "ip_region",
            "school_name",
            "username",
            "uuid",
            "whoami")

    /**
     * Shared by all five String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "avatar")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gender")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "whoami")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RecentlyUser {
        // Each local starts null so that a key absent from the input can be told apart from one
        // that was read, which is checked after the loop.
        var avatar: String? = null
        var gender: Int? = null
        var ipRegion: String? = null
        var schoolName: String? = null
        var username: String? = null
        var uuid: String? = null
        var whoami: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and its later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                // A JSON null for a present key fails at once with unexpectedNull, naming both the
                // Kotlin property and the JSON key.
                0 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
                        "avatar", reader)
                1 -> gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                        "gender", reader)
                2 -> ipRegion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ipRegion",
                        "ip_region", reader)
                3 -> schoolName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schoolName",
                        "school_name", reader)
                4 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)
                5 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                6 -> whoami = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whoami",
                        "whoami", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects or arrays, so an extra field such as
                    // {"extra":[1,2]} is ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        // Comes after the loop, so the reader has consumed this whole object before construction
        // is attempted.
        reader.endObject()
        // Any key never seen leaves its local null and throws missingProperty here, so a partly
        // filled object is never returned.
        return RecentlyUser(
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                ipRegion = ipRegion ?: throw Util.missingProperty("ipRegion", "ip_region", reader),
                schoolName = schoolName ?: throw Util.missingProperty("schoolName", "school_name",
                        reader),
                username = username ?: throw Util.missingProperty("username", "username", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                whoami = whoami ?: throw Util.missingProperty("whoami", "whoami", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecentlyUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written even though the reader accepts any order, and the output
        // always has these seven keys in this order.
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("ip_region")
        stringAdapter.toJson(writer, value_.ipRegion)
        writer.name("school_name")
        stringAdapter.toJson(writer, value_.schoolName)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("whoami")
        booleanAdapter.toJson(writer, value_.whoami)
        writer.endObject()
    }

    /**
     * The capacity of 34 equals the length of "GeneratedJsonAdapter(RecentlyUser)": 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RecentlyUser").append(')')
    }
}
