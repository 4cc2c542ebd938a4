/*
 * Reads and writes LivePreviewInfo as a JSON object with four required keys. The three string
 * fields share one adapter and live_id uses the primitive long adapter; fromJson fills nullable
 * locals while scanning keys and builds the object only after the object ends, so a null or
 * missing value becomes a data error naming both the Kotlin and JSON names.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LivePreviewInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LivePreviewInfo>() {
    /**
     * The order here sets the fromJson branches: 0 company_name, 1 company_uuid, 2 live_id, 3
     * video_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "company_name",
        "company_uuid",
        "live_id",
        "video_url"
    )
    /**
     * Despite its name, this adapter also reads and writes companyUuid and videoUrl, since all
     * three are plain Strings.
     */
    private val companyNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "companyName")
    /**
     * Built for Long's primitive class, so live_id is decoded and encoded with Moshi's built-in
     * long adapter.
     */
    private val liveIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "liveId")
    override fun fromJson(reader: JsonReader): LivePreviewInfo {
        reader.beginObject()
        var companyName: String? = null
        var companyUuid: String? = null
        var liveId: Long? = null
        var videoUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> companyName = companyNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                1 -> companyUuid = companyNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                2 -> liveId = liveIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("liveId", "live_id", reader)
                3 -> videoUrl = companyNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoUrl", "video_url", reader)
            }
        }
        reader.endObject()
        // Required fields are checked in declaration order, so {"company_name":"a"} fails first on
        // companyUuid rather than on liveId.
        return LivePreviewInfo(
            companyName = companyName ?: throw Util.missingProperty(
                "companyName",
                "company_name",
                reader
            ),
            companyUuid = companyUuid ?: throw Util.missingProperty(
                "companyUuid",
                "company_uuid",
                reader
            ),
            liveId = liveId ?: throw Util.missingProperty("liveId", "live_id", reader),
            videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "video_url", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: LivePreviewInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        companyNameAdapter.toJson(writer, value.companyName)
        writer.name("company_uuid")
        companyNameAdapter.toJson(writer, value.companyUuid)
        writer.name("live_id")
        // liveId goes out as a JSON number through the same long adapter used for reading.
        liveIdAdapter.toJson(writer, value.liveId)
        writer.name("video_url")
        companyNameAdapter.toJson(writer, value.videoUrl)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(LivePreviewInfo)"
}
