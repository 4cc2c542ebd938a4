/*
 * Converts CompanyInfo to and from a JSON object with keys uuid, name, logo and law_name. fromJson
 * reads each known key through one shared String adapter. It throws if a present key holds null,
 * and it clears that key's bit in mask1. If all four bits are cleared it calls the primary
 * constructor. Otherwise it reflectively calls the cached default-argument constructor so that
 * absent fields become empty strings. toJson writes all four keys in declared order.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid", "name", "logo",
        "law_name"
    )

    /**
     * One String adapter serves all four fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid"
    )

    /**
     * Cached default-argument constructor, shared across threads once found.
     */
    @Volatile
    private var constructor: Constructor<CompanyInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompanyInfo)"
    override fun fromJson(reader: JsonReader): CompanyInfo? {
        var uuid: String? = null
        var name: String? = null
        var logo: String? = null
        var lawName: String? = null
        // Bits 0 to 3 stand for uuid, name, logo and law_name. Each bit is cleared only when its
        // key is present with a non-null value.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // A key that is present but null is an error, while an absent key falls back
                    // to its default.
                    if (uuid == null) {
                        throw Util.unexpectedNull(
                            "uuid",
                            "uuid",
                            reader
                        )
                    }

                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }

                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    logo = stringAdapter.fromJson(reader)
                    if (logo == null) {
                        throw Util.unexpectedNull(
                            "logo",
                            "logo",
                            reader
                        )
                    }

                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    lawName = stringAdapter.fromJson(reader)
                    if (lawName == null) {
                        throw Util.unexpectedNull(
                            "law_name", "law_name", reader
                        )
                    }
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: all four keys present gives 0xfffffff0. With only uuid and name present, mask1
        // is 0xfffffffc, so the reflective branch makes logo and law_name empty strings.
        return if (mask1 == 0xfffffff0.toInt()) {
            CompanyInfo(
                uuid = uuid as String,
                name = name as String,
                logo = logo as String,
                law_name = lawName as String
            )
        } else {
            var localConstructor: Constructor<CompanyInfo>? = this.constructor
            if (localConstructor == null) {
                // Parameter list of Kotlin's synthetic constructor: the four Strings, then the int
                // mask, then the marker.
                localConstructor = CompanyInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructor = localConstructor
            }
            // Unread fields are passed as null. Their set bits make the constructor substitute the
            // defaults, and the final null fills the marker.
            localConstructor.newInstance(
                uuid,
                name,
                logo,
                lawName,
                mask1,
                null
            )
        }
    }

    /**
     * Always writes all four keys, including empty strings.
     */
    override fun toJson(writer: JsonWriter, value: CompanyInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("law_name")
        stringAdapter.toJson(writer, value.law_name)
        writer.endObject()
    }
}
