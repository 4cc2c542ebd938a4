/*
 * Maps ResumeSummaryResponse.Attach.English to and from a JSON object whose keys for attachUrl and
 * updateTime are attach_url and update_time. fromJson reads up to seven fields through one shared
 * String adapter and one Int adapter. It tracks which fields appeared as cleared bits in mask0,
 * then builds the object through the primary constructor or through a reflective defaults
 * constructor cached in constructorRef. toJson writes all seven fields under the same JSON names
 * that fromJson matches, so its output reads back unchanged.
 */
package com.quavoro.resume_export.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class ResumeSummaryResponse_Attach_EnglishJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResumeSummaryResponse.Attach.English>() {
    /**
     * selectName returns the index in this list, the when branch with that number handles it, and
     * it clears bit n of mask0. Changing the order means updating both. Two entries differ from
     * their property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attach",
        "attach_url",
        "name",
        "suffix",
        "time",
        "update_time",
        "uuid",
    )

    /**
     * Reused for all six String fields, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "attach")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "time")

    /**
     * Filled on the first read that lacks a field, then reused; volatile so other threads see the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResumeSummaryResponse.Attach.English>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ResumeSummaryResponse.Attach.English"})"
    }

    override fun fromJson(reader: JsonReader): ResumeSummaryResponse.Attach.English {
            var attach: String? = null
            var attachUrl: String? = null
            var name: String? = null
            var suffix: String? = null
            // Placeholder 0, not null, because the reflective call passes time to a primitive int
            // parameter; when time is absent bit 4 stays set and the constructor replaces the 0
            // with its default.
            var time: Int? = 0
            var updateTime: String? = null
            var uuid: String? = null
            reader.beginObject()
            // Bit n (0 to 6) stays set until the field at options index n is read.
            var mask0 = -1
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // An unknown key is skipped together with its whole value, so extra fields
                        // never fail the read.
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> {
                        attach = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "attach",
                            "attach",
                            reader,
                        )

                        mask0 = mask0 and 0xfffffffe.toInt()
                    }

                    1 -> {
                        // Util.unexpectedNull gets both the property name and the JSON key here,
                        // since they differ; a JSON null for any known key throws instead of being
                        // stored.
                        attachUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "attachUrl",
                            "attach_url",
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

                    3 -> {
                        suffix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "suffix",
                            "suffix",
                            reader,
                        )

                        mask0 = mask0 and 0xfffffff7.toInt()
                    }

                    4 -> {
                        time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "time",
                            "time",
                            reader,
                        )

                        mask0 = mask0 and 0xffffffef.toInt()
                    }

                    5 -> {
                        updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "updateTime",
                            "update_time",
                            reader,
                        )

                        mask0 = mask0 and 0xffffffdf.toInt()
                    }

                    6 -> {
                        uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "uuid",
                            "uuid",
                            reader,
                        )

                        // Clears bit 6 (0x40), the highest of the seven bits in use.
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }

                    else -> {}
                }
            }

            reader.endObject()
            // 0xffffff80 has the low seven bits cleared, meaning every key was present. A payload
            // without time leaves bit 4 (0x10) set, so mask0 is 0xffffff90 and the reflective path
            // runs with time still 0.
            if (mask0 == 0xffffff80.toInt()) {
                return ResumeSummaryResponse.Attach.English(
                    attach = attach as String,

                    attachUrl = attachUrl as String,

                    name = name as String,

                    suffix = suffix as String,

                    time = time as Int,
                    updateTime = updateTime as String,

                    uuid = uuid as String,
                )
            } else {
                // The parameter list mirrors the seven properties in order, using primitive int
                // for time. It ends with the Int mask and the marker type. A mismatch throws
                // NoSuchMethodException.
                val localConstructor: Constructor<ResumeSummaryResponse.Attach.English> =
                    this.constructorRef ?: ResumeSummaryResponse.Attach.English::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                // The mask tells the constructor which arguments to replace with defaults; the
                // final null occupies the marker parameter.
                return localConstructor.newInstance(
                    attach,
                    attachUrl,
                    name,
                    suffix,
                    time,
                    updateTime,
                    uuid,
                    mask0,
                    null
                )
            }
        }


    override fun toJson(writer: JsonWriter, value_: ResumeSummaryResponse.Attach.English?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven fields are always written, attachUrl and updateTime under their snake_case
        // keys, in the same order as options.
        writer.beginObject()
        writer.name("attach")
        stringAdapter.toJson(writer, value_.attach)
        writer.name("attach_url")
        stringAdapter.toJson(writer, value_.attachUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("suffix")
        stringAdapter.toJson(writer, value_.suffix)
        writer.name("time")
        intAdapter.toJson(writer, value_.time)
        writer.name("update_time")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

}
