/*
 * Converts LittleDetailModel.LiveUrls to and from a JSON object with six keys, all of them
 * required. fromJson collects values into nullable locals in any key order. Once the object is
 * closed it checks each local and throws if its key was absent, so no defaults apply and no
 * constructor is cached. toJson writes all six keys in the order of options.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LittleDetailModel_LiveUrlsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LittleDetailModel.LiveUrls>() {
    /**
     * The position in this list is the case number in fromJson; the JSON key "default" maps to the
     * property default.
     */
    val options: JsonReader.Options = JsonReader.Options.of("type", "title",
        "hls_url", "flv_url", "rtmp_url", "default")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "default")

    override fun fromJson(reader: JsonReader): LittleDetailModel.LiveUrls {
        var type: String? = null
        var title: String? = null
        var hlsUrl: String? = null
        var flvUrl: String? = null
        var rtmpUrl: String? = null
        // Every local starts null. After the loop, null can only mean the key was absent, because
        // a JSON null has already thrown inside the loop.
        var default: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    hlsUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hlsUrl", "hls_url",
                                reader)
                }
                3 -> {
                    flvUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("flvUrl", "flv_url",
                                reader)
                }
                4 -> {
                    rtmpUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rtmpUrl", "rtmp_url",
                                reader)
                }
                5 -> {
                    default = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("default", "default",
                                reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // The checks run after endObject, so the whole object is consumed first and the error
        // names the first absent key in the order type, title, hls_url, flv_url, rtmp_url,
        // default. For example, an object with only type and title fails on hls_url.
        if (type == null) {
            throw Util.missingProperty("type", "type",
                reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title",
                reader)
        }
        if (hlsUrl == null) {
            throw Util.missingProperty("hlsUrl", "hls_url",
                reader)
        }
        if (flvUrl == null) {
            throw Util.missingProperty("flvUrl", "flv_url",
                reader)
        }
        if (rtmpUrl == null) {
            throw Util.missingProperty("rtmpUrl",
                "rtmp_url", reader)
        }
        if (default == null) {
            throw Util.missingProperty("default", "default",
                reader)
        }
        // The null checks above smart-cast every local to non-null for this call.
        return LittleDetailModel.LiveUrls(type, title, hlsUrl, flvUrl, rtmpUrl, default)
    }

    override fun toJson(writer: JsonWriter, value: LittleDetailModel.LiveUrls?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("hls_url")
        stringAdapter.toJson(writer, value.hlsUrl)
        writer.name("flv_url")
        stringAdapter.toJson(writer, value.flvUrl)
        writer.name("rtmp_url")
        stringAdapter.toJson(writer, value.rtmpUrl)
        writer.name("default")
        intAdapter.toJson(writer, value.default)
        writer.endObject()
    }

    /**
     * 48 is the length of the text: 21 for "GeneratedJsonAdapter(", 26 for
     * LittleDetailModel.LiveUrls and 1 for the closing parenthesis.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(48,
        "GeneratedJsonAdapter(LittleDetailModel.LiveUrls)")
}
