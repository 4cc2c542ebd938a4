/*
 * Converts JSON objects with string keys name, url and uuid to and from
 * ResumeDetailResponse2.Info.Attachment through Moshi. fromJson reads the keys in any order and
 * tracks in a bit mask which ones arrived. When all of them arrived it builds the object directly;
 * otherwise it uses a default-argument constructor that is found by reflection and cached in
 * constructorCache. toJson always writes all three keys.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDetailResponse2_Info_AttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResumeDetailResponse2.Info.Attachment>() {
    /**
     * Order here fixes the indexes selectName returns, so 0 is name, 1 is url and 2 is uuid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    @Volatile
    private var constructorCache: Constructor<ResumeDetailResponse2.Info.Attachment>?  = null

    override fun fromJson(reader: JsonReader): ResumeDetailResponse2.Info.Attachment {
        var name: String? = null
        var url: String? = null
        var uuid: String? = null
        // All bits start set, and each key read clears its own bit (name bit 0, url bit 1, uuid
        // bit 2), so a bit left set marks a missing key.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    // A repeated key just overwrites the value, and clearing the same bit again
                    // changes nothing.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    uuid = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff8 only when all three keys arrived, so the casts below cannot
        // fail. Example: name and url alone give 0xfffffffc, which takes the reflective path.
        return if (mask == 0xfffffff8.toInt()) {
            ResumeDetailResponse2.Info.Attachment(
                name = name as String,
                url = url as String,
                uuid = uuid as String,
            )
        } else {
            // Mask bits that are still set make this constructor use the default for those
            // parameters instead of the nulls passed in.
            val constructorRef = constructorCache
                    ?: ResumeDetailResponse2.Info.Attachment::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            constructorRef.newInstance(
                name,
                url,
                uuid,
                mask,
                null
            )
        }
    }

    /**
     * Null input throws; callers that need nulls wrap the adapter in nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ResumeDetailResponse2.Info.Attachment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(")
        append("ResumeDetailResponse2.Info.Attachment")
        append(')')
    }
}
