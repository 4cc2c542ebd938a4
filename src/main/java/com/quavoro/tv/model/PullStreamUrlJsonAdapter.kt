/*
 * Converts PullStreamUrl to and from a JSON object with the keys flv_url and hls_url, using Moshi.
 * Each value is read into a nullable local, and PullStreamUrl is built only once the object
 * closes, so both keys are required and neither may be null. Writing always emits both keys in the
 * same order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PullStreamUrlJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PullStreamUrl>() {

    /**
     * Index 0 is flv_url and index 1 is hls_url, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flv_url", "hls_url")

    /**
     * This one String adapter serves both URL fields.
     */
    private val flvUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "flvUrl")

    override fun fromJson(reader: JsonReader): PullStreamUrl {
        reader.beginObject()
        var flvUrl: String? = null
        var hlsUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> flvUrl = flvUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("flvUrl", "flv_url", reader)
                1 -> hlsUrl = flvUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hlsUrl", "hls_url", reader)
            }
        }
        reader.endObject()

        return PullStreamUrl(
            flvUrl = flvUrl ?: throw Util.missingProperty("flvUrl", "flv_url", reader),
            hlsUrl = hlsUrl ?: throw Util.missingProperty("hlsUrl", "hls_url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PullStreamUrl?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("flv_url"); flvUrlAdapter.toJson(writer, value_.flvUrl)
        writer.name("hls_url"); flvUrlAdapter.toJson(writer, value_.hlsUrl)
        writer.endObject()
    }

    /**
     * The capacity 35 equals the length of the text, which includes the 13 characters of
     * PullStreamUrl.
     */
    override fun toString() = buildString(35) { append("GeneratedJsonAdapter(PullStreamUrl)") }
}
