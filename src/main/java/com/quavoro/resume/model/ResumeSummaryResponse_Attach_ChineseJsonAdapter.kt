/*
 * Converts ResumeSummaryResponse.Attach.Chinese to and from a seven-field JSON object with Moshi.
 * fromJson keeps each recognized value in a local variable and clears one bit of an int mask for
 * each key it reads. The final mask chooses between the primary constructor and Kotlin's
 * default-argument constructor, which is found by reflection once and cached in constructorRef.
 * toJson writes every property back under the same snake_case keys.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeSummaryResponse_Attach_ChineseJsonAdapter(moshi: Moshi) : JsonAdapter<ResumeSummaryResponse.Attach.Chinese>() {

    /**
     * The position of a key in this list is the index selectName returns. That index also picks
     * the when branch and the mask bit 1 shl index, so all three must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attach", "attach_url", "name",
            "suffix", "time", "update_time", "uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "attach")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "time")

    @Volatile
    private var constructorRef: Constructor<ResumeSummaryResponse.Attach.Chinese>? = null

    override fun fromJson(reader: JsonReader): ResumeSummaryResponse.Attach.Chinese {
        var attach: String? = null
        var attachUrl: String? = null
        var name: String? = null
        var suffix: String? = null
        // Starts at 0 rather than null, so a missing "time" never passes null into the primitive
        // int parameter of the reflective call.
        var time: Int? = 0
        var updateTime: String? = null
        var uuid: String? = null
        // All 32 bits start set, so any bit still set after the loop marks a key that was absent
        // from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are consumed together with their values and
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to a default. A
                    // repeated key overwrites the earlier value and clears the same bit again, so
                    // the last value wins.
                    attach = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attach",
                            "attach", reader)
                    mask = mask and (0x1u.inv().toInt()) // 0xfffffffe
                }
                1 -> {
                    attachUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachUrl",
                            "attach_url", reader)
                    mask = mask and (0x2u.inv().toInt()) // 0xfffffffd
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask = mask and (0x4u.inv().toInt()) // 0xfffffffb
                }
                3 -> {
                    suffix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suffix",
                            "suffix", reader)
                    mask = mask and (0x8u.inv().toInt()) // 0xfffffff7
                }
                4 -> {
                    time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                            reader)
                    mask = mask and (0x10u.inv().toInt()) // 0xffffffef
                }
                5 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
                            "update_time", reader)
                    mask = mask and (0x20u.inv().toInt()) // 0xffffffdf
                }
                6 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                            "uuid", reader)
                    mask = mask and (0x40u.inv().toInt()) // 0xffffffbf
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 6 leaves 0xffffff80. For example, JSON without "uuid" keeps bit 6
        // set, which gives 0xffffffc0 and sends the call to the reflective branch.
        if (mask == 0xffffff80.toInt()) {
            // All parameters present - invoke the constructor
            return ResumeSummaryResponse.Attach.Chinese(
                attach = attach!!,
                attachUrl = attachUrl!!,
                name = name!!,
                suffix = suffix!!,
                time = time!!,
                updateTime = updateTime!!,
                uuid = uuid!!
            )
        } else {
            // Some parameters are absent - reflectively invoke the synthetic constructor
            val localConstructor = constructorRef ?:
                    ResumeSummaryResponse.Attach.Chinese::class.java.getDeclaredConstructor(String::class.java, 
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the constructor which argument positions to replace with their
            // declared defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(attach, attachUrl, name, suffix, time, updateTime, uuid,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ResumeSummaryResponse.Attach.Chinese?) {
        // A null value is rejected here; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven properties are always written, in the same order as options, with time written
        // as a JSON number.
        writer.beginObject()
        writer.name("attach")
        stringAdapter.toJson(writer, value.attach)
        writer.name("attach_url")
        stringAdapter.toJson(writer, value.attachUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("suffix")
        stringAdapter.toJson(writer, value.suffix)
        writer.name("time")
        intAdapter.toJson(writer, value.time)
        writer.name("update_time")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResumeSummaryResponse.Attach.Chinese)"
}
