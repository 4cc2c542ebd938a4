/*
 * Converts between JSON objects and WritingMsg.Content, mapping snake_case keys such as build_time
 * and written_time to the eight constructor arguments. fromJson accepts keys in any order and
 * records which ones arrived in a bit mask. It then calls the constructor directly when all eight
 * are present, or otherwise a cached reflective constructor that also takes the mask. toJson
 * writes the eight keys back in a fixed order. The cached constructor is the only state kept
 * between calls.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WritingMsg_ContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WritingMsg.Content>() {
    /**
     * selectName returns an index into this list, so branches 0 to 7 below depend on this order;
     * moving a name means renumbering its branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "build_time",
            "contact", "other", "status", "tel", "written_time", "written_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "address")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "writtenTime")

    /**
     * Looked up on the first call that has a missing key and reused after that; two threads may
     * both look it up before either store is seen, and each still gets a constructor it can call.
     */
    @Volatile
    private var constructorRef: Constructor<WritingMsg.Content>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("WritingMsg.Content").append(')') }

    override fun fromJson(reader: JsonReader): WritingMsg.Content {
        // Starts with every bit set; each key read clears its own bit among the low eight, so a
        // bit still set marks an absent argument. A repeated key overwrites the earlier value and
        // clears the same bit again.
        var mask0 = -1
        var address: String? = null
        var buildTime: String? = null
        var contact: String? = null
        var other: String? = null
        var status: String? = null
        var tel: String? = null
        // Starts at 0L rather than null because it fills a primitive long slot of the reflective
        // constructor when written_time is absent, and newInstance throws if given null there.
        var writtenTime: Long? = 0L
        var writtenType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any known key throws here rather than falling back
                    // to a default.
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    buildTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("buildTime", "build_time", reader)

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    contact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contact",
                            "contact", reader)

                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    other = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("other",
                            "other", reader)

                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)

                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    tel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tel", "tel",
                            reader)

                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    writtenTime = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("writtenTime", "written_time", reader)

                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    writtenType = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("writtenType", "written_type", reader)

                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffff00 only when all eight low bits were cleared, meaning every key was
        // present. Example: with tel missing, bit 0x20 stays set, mask0 is 0xffffff20 (-224), and
        // the reflective branch runs.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WritingMsg.Content(
                address = address!!,
                buildTime = buildTime!!,
                contact = contact!!,
                other = other!!,
                status = status!!,
                tel = tel!!,
                writtenTime = writtenTime!!,
                writtenType = writtenType!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor so that absent parameters
            // take their default values
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    WritingMsg.Content::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Absent arguments are passed as null or 0L; the set bits in mask0 tell the
            // constructor which of them to replace, and the final null goes to the marker
            // parameter.
            return localConstructor.newInstance(
                address,
                buildTime,
                contact,
                other,
                status,
                tel,
                writtenTime,
                writtenType,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing a JSON null, so callers need the nullSafe wrapper to
     * write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: WritingMsg.Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eight keys on every call, in a fixed order, using the same names fromJson
        // accepts.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("build_time")
        stringAdapter.toJson(writer, value_.buildTime)
        writer.name("contact")
        stringAdapter.toJson(writer, value_.contact)
        writer.name("other")
        stringAdapter.toJson(writer, value_.other)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("tel")
        stringAdapter.toJson(writer, value_.tel)
        writer.name("written_time")
        longAdapter.toJson(writer, value_.writtenTime)
        writer.name("written_type")
        stringAdapter.toJson(writer, value_.writtenType)
        writer.endObject()
    }
}
