/*
 * Reads and writes OptionModel.Award as a JSON object with the string keys description, link_url
 * and name. fromJson uses the same mask scheme as the other two adapters: each key read clears one
 * bit. A full object goes through the plain constructor, and a partial one goes through the cached
 * reflective default-argument constructor. toJson writes all three keys whatever the source of
 * their values.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionModel_AwardJsonAdapter(moshi: Moshi) : JsonAdapter<OptionModel.Award>() {

    /**
     * The order gives the indexes 0, 1 and 2 that the when branches below test.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "link_url", "name")

    /**
     * One String adapter is requested once and used for all three fields, both when reading and
     * when writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    @Volatile
    private var cachedConstructor: Constructor<OptionModel.Award>? = null

    override fun fromJson(reader: JsonReader): OptionModel.Award {
        var description: String? = null
        var linkUrl: String? = null
        var name: String? = null

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike award in OptionModel, a JSON null for any of these keys fails at
                    // once, naming both the field and its JSON key.
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    linkUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "linkUrl",
                            "link_url",
                            reader
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: an object with only name and description clears bits 4 and 1, leaving
        // 0xfffffffa. The reflective branch then runs, with bit 2 marking linkUrl for its default.
        return if (mask == 0xfffffff8.toInt()) {
            // The non-null assertions hold because each bit is cleared only after its elvis check
            // has passed.
            OptionModel.Award(
                description!!,
                linkUrl!!,
                name!!
            )
        } else {
            val localConstructor: Constructor<OptionModel.Award>? = this.cachedConstructor
            val constructor = localConstructor ?: OptionModel.Award::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            constructor.newInstance(description, linkUrl, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OptionModel.Award?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("link_url")
        stringAdapter.toJson(writer, value_.linkUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity equals the output length: 21 + 17 + 1 = 39 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OptionModel.Award").append(')')
    }
}
