/*
 * Reads and writes ResumeSummaryResponse.Online.English as a JSON object with Moshi, using the
 * same five keys as its Chinese counterpart. While parsing, fromJson clears one mask bit for each
 * key it recognises. A full mask leads to a direct constructor call. A partial mask goes to a
 * cached reflective constructor, which fills the missing parameters from their defaults. toJson
 * always emits all five keys in a fixed order.
 */
package com.quavoro.resume_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeSummaryResponse_Online_EnglishJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResumeSummaryResponse.Online.English>() {
    /**
     * The order of these names fixes the indices that selectName returns, and those indices are
     * the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "score", "time",
        "update_time", "uuid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "score")

    /**
     * Stays null until the first object that lacks a key; after that, every such object reuses the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResumeSummaryResponse.Online.English>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ResumeSummaryResponse.Online.English)"

    override fun fromJson(reader: JsonReader): ResumeSummaryResponse.Online.English {
        var name: String? = null
        // A zero placeholder keeps the boxed value non-null when it is passed reflectively as a
        // primitive int; the set mask bit causes it to be ignored.
        var score: Int? = 0
        var time: Int? = 0
        var updateTime: String? = null
        var uuid: String? = null
        // Starts with all bits set. Bits 0 to 4 stand for name, score, time, update_time and uuid,
        // and each bit is cleared when its key is decoded.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra fields in the JSON do not cause an error; each one is discarded here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the value is null, decoding stops and reports both the property name and
                    // the JSON name.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
                            "score", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                            "time", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "updateTime", "update_time", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                            "uuid", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Example: a missing uuid leaves bit 16 set, so the mask is -16 rather than -32, and the
        // object is built through the constructor below.
        if (mask == -32) {
            // All parameters specified
            return ResumeSummaryResponse.Online.English(
                name as String,
                score!!,
                time!!,
                updateTime as String,
                uuid as String
            )
        }
        val localConstructor: Constructor<ResumeSummaryResponse.Online.English> =
            this.constructorRef ?:
                    ResumeSummaryResponse.Online.English::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        // The mask is forwarded unchanged, so a mask of -16 keeps the four parsed values and
        // applies only the default for uuid.
        return localConstructor.newInstance(name, score, time, updateTime, uuid, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ResumeSummaryResponse.Online.English?) {
        // A null value cannot be written directly; it must go through a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("score")
        intAdapter.toJson(writer, value_.score)
        writer.name("time")
        intAdapter.toJson(writer, value_.time)
        // The Kotlin name updateTime is mapped back to the JSON key update_time here.
        writer.name("update_time")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
