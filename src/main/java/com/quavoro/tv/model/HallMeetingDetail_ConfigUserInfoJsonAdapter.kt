/*
 * Converts the configured-user object, which has three required string properties, to
 * HallMeetingDetail.ConfigUserInfo and back. A single String adapter from Moshi reads and writes
 * tag, username and uuid. fromJson rejects a JSON null for any of them immediately and a missing
 * key after the object is consumed. toJson writes them in Options order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HallMeetingDetail_ConfigUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HallMeetingDetail.ConfigUserInfo>() {

    /**
     * 54 is the exact length of the text: 20 for GeneratedJsonAdapter, 32 for the class path and 2
     * parentheses.
     */
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(HallMeetingDetail.ConfigUserInfo)")
    }

    /**
     * The indices are 0 for tag, 1 for username and 2 for uuid, matching the when branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "tag",
        "username",
        "uuid",
    )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tag")

    override fun fromJson(reader: JsonReader): HallMeetingDetail.ConfigUserInfo {
        var tag: String? = null
        var username: String? = null
        var uuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key is skipped along with its entire value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tag", "tag", reader
                    )
                }

                1 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "username", "username", reader
                    )
                }

                2 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uuid", "uuid", reader
                    )
                }
            }
        }
        reader.endObject()

        // If username and uuid are both absent, the error names username, because the checks run
        // in argument order.
        return HallMeetingDetail.ConfigUserInfo(
            tag = tag
                ?: throw Util.missingProperty("tag", "tag", reader),
            username = username
                ?: throw Util.missingProperty("username", "username", reader),
            uuid = uuid
                ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HallMeetingDetail.ConfigUserInfo?) {
        // Writing a null value throws; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
