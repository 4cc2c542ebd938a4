/*
 * Converts JSON objects to and from ResumeSummaryResponse.Online.Chinese through Moshi. fromJson
 * matches each key against a fixed name table, decodes each value with a shared String or Int
 * adapter, and records the keys it saw in a bit mask. When all five keys are present it calls the
 * constructor directly; otherwise it passes the mask to a default-argument constructor that it
 * finds by reflection and caches. toJson writes the same five keys back.
 */
package com.quavoro.resume_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeSummaryResponse_Online_ChineseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResumeSummaryResponse.Online.Chinese>() {
    /**
     * Positions 0 to 4 are the cases in fromJson's when, so the names and the cases must be
     * reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "score", "time",
        "update_time", "uuid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "score")

    /**
     * Holds the default-argument constructor once it has been looked up; Volatile lets a reference
     * stored by one thread be seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ResumeSummaryResponse.Online.Chinese>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ResumeSummaryResponse.Online.Chinese)"

    override fun fromJson(reader: JsonReader): ResumeSummaryResponse.Online.Chinese {
        var name: String? = null
        // These start at 0 rather than null, so an absent score or time still passes a non-null
        // Int to a primitive int parameter; the mask then tells the constructor to use the default
        // instead.
        var score: Int? = 0
        var time: Int? = 0
        var updateTime: String? = null
        var uuid: String? = null
        // Each key that is read clears its own bit (name 1, score 2, time 4, update_time 8, uuid
        // 16), so a bit that is still set marks a missing key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws at once. A repeated key overwrites the earlier value.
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
        // Clearing the five low bits of -1 gives -32, which means every key was read. With only
        // name and score present, mask is -4 and the reflective path runs.
        if (mask == -32) {
            // All parameters specified
            return ResumeSummaryResponse.Online.Chinese(
                name as String,
                score!!,
                time!!,
                updateTime as String,
                uuid as String
            )
        }
        val localConstructor: Constructor<ResumeSummaryResponse.Online.Chinese> =
            this.constructorRef ?:
                    ResumeSummaryResponse.Online.Chinese::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        // Set bits make that constructor use its defaults for those parameters, so with mask -4,
        // time, update_time and uuid take defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(name, score, time, updateTime, uuid, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ResumeSummaryResponse.Online.Chinese?) {
        // A null value is rejected here; to write a nullable value, wrap the adapter with
        // nullSafe().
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
        // The property updateTime is written under the key update_time, the spelling fromJson
        // matches at index 3.
        writer.name("update_time")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
