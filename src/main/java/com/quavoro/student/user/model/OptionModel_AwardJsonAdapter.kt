/*
 * Converts OptionModel.Award to and from JSON objects with the string keys description, link_url
 * and name, all through one shared String adapter from Moshi. fromJson clears a bit of mask0 for
 * each key it reads. When all three were present, it calls the plain constructor. Otherwise it
 * calls Kotlin's defaults constructor, which it looks up once and keeps in cachedConstructor.
 * toJson writes the three keys back in the same order.
 */
package com.quavoro.student.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionModel_AwardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionModel.Award>() {
    /**
     * The index of each name here is what selectName returns, so the order must stay in step with
     * branches 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "link_url",
        "name",
    )

    /**
     * One adapter serves all three fields because each is a String; "description" is only the name
     * it was requested under.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    @Volatile
    private var cachedConstructor: Constructor<OptionModel.Award>? = null

    override fun fromJson(reader: JsonReader): OptionModel.Award {
        var description: String? = null
        var linkUrl: String? = null
        var name: String? = null
        // Bit 0 tracks description, bit 1 link_url and bit 2 name, and a cleared bit means that
        // key was read.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Every field in this type rejects a JSON null and reports both the Kotlin and
                    // JSON names, while a missing key just leaves its bit set.
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    linkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "linkUrl",
                        "link_url",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()
        // Example: an object with only name clears bit 2 and leaves 0xfffffffb. The reflective
        // constructor then receives null for description and link_url, with bits 0 and 1 still
        // set.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OptionModel.Award(
                description = description!!,
                linkUrl = linkUrl!!,
                name = name!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OptionModel.Award> =
                this.cachedConstructor ?: OptionModel.Award::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            // The defaults constructor uses mask0 to substitute its own values for arguments whose
            // bits are set; the final null fills the marker slot.
            return localConstructor.newInstance(
                description,
                linkUrl,
                name,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OptionModel.Award?) {
        // Callers needing null output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Written as description, link_url, name, matching the JSON names fromJson reads back.
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("link_url")
        stringAdapter.toJson(writer, value.linkUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(39, "GeneratedJsonAdapter(OptionModel.Award)")
}
