/*
 * Reads and writes the pull_stream_url object as SxhLiveDetail.PullStreamUrl, which holds flv_url
 * and hls_url as two required, non-null strings read through one String adapter. fromJson accepts
 * the keys in any order and skips unknown ones. It throws a JsonDataException for a null value at
 * once, or for a missing key once the object is closed. toJson writes flv_url then hls_url.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SxhLiveDetail_PullStreamUrlJsonAdapter(moshi: Moshi): JsonAdapter<SxhLiveDetail.PullStreamUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("flv_url", "hls_url")

    /**
     * Shared by both URL fields, although it was requested under flvUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "flvUrl")

    /**
     * 49 is the length of the literal: 21 for the prefix, 27 for SxhLiveDetail.PullStreamUrl and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(49, "GeneratedJsonAdapter(SxhLiveDetail.PullStreamUrl)")

    override fun fromJson(reader: JsonReader): SxhLiveDetail.PullStreamUrl {
        var flvUrl: String? = null
        var flvUrl_set = false
        var hlsUrl: String? = null
        var hlsUrl_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Any string value passes, with no check on its format. Only a JSON null is
                    // rejected.
                    flvUrl = stringAdapter.fromJson(reader)
                    if (flvUrl == null) {
                        throw Util.unexpectedNull(
                        "flvUrl", "flv_url", reader)
                    } else flvUrl_set = true
                }
                1 -> {
                    hlsUrl = stringAdapter.fromJson(reader)
                    if (hlsUrl == null) {
                        throw Util.unexpectedNull(
                        "hlsUrl", "hls_url", reader)
                    } else hlsUrl_set = true
                }
            }
        }
        reader.endObject()
        // flvUrl is checked before hlsUrl, so {"hls_url":"h"} throws missingProperty for
        // flvUrl/flv_url.
        return SxhLiveDetail.PullStreamUrl(
            flvUrl = if (flvUrl_set) flvUrl as String else throw Util.missingProperty("flvUrl", "flv_url",
                reader),
            hlsUrl = if (hlsUrl_set) hlsUrl as String else throw Util.missingProperty("hlsUrl", "hls_url",
                reader)
        )
    }

    /**
     * Both keys are always written in this order. A null PullStreamUrl throws rather than writing
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: SxhLiveDetail.PullStreamUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flv_url")
        stringAdapter.toJson(writer, value_.flvUrl)
        writer.name("hls_url")
        stringAdapter.toJson(writer, value_.hlsUrl)
        writer.endObject()
    }

}
