/*
 * Converts AdContent.AdTvInfo objects to and from JSON with Moshi, and treats all fourteen
 * properties as required and non-null. fromJson walks the object's keys once and matches each one
 * against options by position. It decodes each value with one of two shared delegates, one for Int
 * and one for String, and holds the results in locals until the object closes. An explicit JSON
 * null therefore fails at its key, while an absent key fails at construction. toJson writes the
 * same keys back in a fixed order through the same delegates.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdContent_AdTvInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdContent.AdTvInfo>() {
    /**
     * Key order here is what selectName reports, so the key at position n comes back as n and the
     * when branches in fromJson must stay aligned with it; inserting a key shifts every later
     * branch. The JSON key expire_time maps to the property expireTime, and only this list and
     * toJson use the JSON spelling.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "beginTime",
        "endTime",
        "expire_time",
        "highlight",
        "img",
        "liveId",
        "recordId",
        "roomId",
        "status",
        "tag",
        "title",
        "uuid",
        "videoUrl",
        "weight"
    )

    /**
     * One delegate serves all four Int properties (beginTime, endTime, expire_time and weight),
     * and it is looked up once at construction rather than on every read.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "beginTime"
    )

    /**
     * Shared delegate for the ten String properties; its type is non-null String, and fromJson
     * adds its own null checks after each read.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "highlight"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AdContent.AdTvInfo)"

    /**
     * Reads exactly one JSON object and returns a fully populated AdTvInfo or throws; the reader
     * must be positioned at the start of an object. An object with "img":null throws
     * unexpectedNull for img as soon as that value is read. An object lacking uuid is read to its
     * end before missingProperty for uuid is thrown.
     */
    override fun fromJson(reader: JsonReader): AdContent.AdTvInfo {
        // Each local stays null until its key is seen, and explicit nulls are rejected below, so
        // null after the loop can only mean that the key never appeared.
        var beginTime: Int? = null
        var endTime: Int? = null
        var expireTime: Int? = null
        var highlight: String? = null
        var img: String? = null
        var liveId: String? = null
        var recordId: String? = null
        var roomId: String? = null
        var status: String? = null
        var tag: String? = null
        var title: String? = null
        var uuid: String? = null
        var videoUrl: String? = null
        var weight: Int? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the list. If
            // a key is repeated, it is read again and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    beginTime = intAdapter.fromJson(reader)
                    // The first argument is the Kotlin property name and the second is the JSON
                    // key; the two differ only for expireTime.
                    if (beginTime == null) {
                        throw Util.unexpectedNull(
                            "beginTime", "beginTime", reader)
                    }
                }
                1 -> {
                    endTime = intAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "endTime",
                            reader)
                    }
                }
                2 -> {
                    expireTime = intAdapter.fromJson(reader)
                    if (expireTime == null) {
                        throw Util.unexpectedNull("expireTime",
                            "expire_time", reader)
                    }
                }
                3 -> {
                    highlight = stringAdapter.fromJson(reader)
                    if (highlight == null) {
                        throw Util.unexpectedNull("highlight", "highlight",
                            reader)
                    }
                }
                4 -> {
                    img = stringAdapter.fromJson(reader)
                    if (img == null) {
                        throw Util.unexpectedNull("img", "img", reader)
                    }
                }
                5 -> {
                    liveId = stringAdapter.fromJson(reader)
                    if (liveId == null) {
                        throw Util.unexpectedNull("liveId", "liveId",
                            reader)
                    }
                }
                6 -> {
                    recordId = stringAdapter.fromJson(reader)
                    if (recordId == null) {
                        throw Util.unexpectedNull("recordId", "recordId",
                            reader)
                    }
                }
                7 -> {
                    roomId = stringAdapter.fromJson(reader)
                    if (roomId == null) {
                        throw Util.unexpectedNull("roomId", "roomId",
                            reader)
                    }
                }
                8 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status",
                            reader)
                    }
                }
                9 -> {
                    tag = stringAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader)
                    }
                }
                10 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title",
                            reader)
                    }
                }
                11 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                }
                12 -> {
                    videoUrl = stringAdapter.fromJson(reader)
                    if (videoUrl == null) {
                        throw Util.unexpectedNull("videoUrl", "videoUrl",
                            reader)
                    }
                }
                13 -> {
                    weight = intAdapter.fromJson(reader)
                    if (weight == null) {
                        throw Util.unexpectedNull("weight", "weight",
                            reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown key and its whole value, including any nested object or
                    // array, so keys outside options do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each ?: throw catches a key that never appeared. Properties are checked in argument
        // order, so when several are absent, the error names the first of them in this list.
        return AdContent.AdTvInfo(
            beginTime = beginTime ?: throw Util.missingProperty("beginTime", "beginTime",
                reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
            expireTime = expireTime ?: throw Util.missingProperty("expireTime",
                "expire_time", reader),
            highlight = highlight ?: throw Util.missingProperty("highlight", "highlight",
                reader),
            img = img ?: throw Util.missingProperty("img", "img", reader),
            liveId = liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
            recordId = recordId ?: throw Util.missingProperty("recordId", "recordId",
                reader),
            roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl",
                "videoUrl", reader),
            weight = weight ?: throw Util.missingProperty("weight", "weight",
                reader)
        )
    }

    /**
     * Writes all fourteen keys in a fixed order, whatever order they were read in. Unlike
     * fromJson, this method rejects a null value, so callers that may pass null need the nullSafe
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: AdContent.AdTvInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beginTime")
        intAdapter.toJson(writer, value.beginTime)
        writer.name("endTime")
        intAdapter.toJson(writer, value.endTime)
        writer.name("expire_time")
        intAdapter.toJson(writer, value.expireTime)
        writer.name("highlight")
        stringAdapter.toJson(writer, value.highlight)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("liveId")
        stringAdapter.toJson(writer, value.liveId)
        writer.name("recordId")
        stringAdapter.toJson(writer, value.recordId)
        writer.name("roomId")
        stringAdapter.toJson(writer, value.roomId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value.videoUrl)
        writer.name("weight")
        intAdapter.toJson(writer, value.weight)
        writer.endObject()
    }
}
