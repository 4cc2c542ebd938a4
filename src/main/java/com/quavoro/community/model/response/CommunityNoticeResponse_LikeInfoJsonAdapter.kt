/*
 * Converts between JSON objects and CommunityNoticeResponse.LikeInfo values with Moshi, using one
 * String adapter for head, name and the user id and one Long adapter for time. fromJson collects
 * the four keys into nullable slots and builds the value only when all are present and non-null.
 * toJson writes them back under the same JSON names.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CommunityNoticeResponse_LikeInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<CommunityNoticeResponse.LikeInfo>() {
    /**
     * Indices 0 to 3 follow this order in the when below. The JSON key is user_uuid, while the
     * property is userUuid.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("head", "name",
            "time", "user_uuid")

    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "head")

    public val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "time")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): CommunityNoticeResponse.LikeInfo {
        var head: String? = null
        var name: String? = null
        var time: Long? = null
        var userUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    head = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head",
                            "head", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                2 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                            "time", reader)
                }
                3 -> {
                    // The property name and the JSON key are passed separately because they differ
                    // for this field.
                    userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
                            "user_uuid", reader)
                }
            }
        }
        reader.endObject()
        // A missing key throws before construction; for example, an object with only head, name
        // and time fails on user_uuid.
        return CommunityNoticeResponse.LikeInfo(
                head = head ?: throw Util.missingProperty("head", "head", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommunityNoticeResponse.LikeInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("head")
        stringAdapter.toJson(writer, value.head)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        // Written as user_uuid rather than the property name, so the output matches the key
        // fromJson accepts.
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.endObject()
    }

    /**
     * 54 is the exact length: 21 for the prefix, 32 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CommunityNoticeResponse.LikeInfo").append(')')
    }
}
