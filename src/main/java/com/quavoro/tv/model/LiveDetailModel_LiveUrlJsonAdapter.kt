/*
 * Converts a single LiveDetailModel.LiveUrl entry to and from a JSON object with six keys: default
 * plus five strings. Reading accepts keys in any order and skips unknown ones. It rejects an
 * explicit null immediately and an absent key only after the object closes. Writing always emits
 * all six keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi JSON adapter for [LiveDetailModel.LiveUrl]. */
class LiveDetailModel_LiveUrlJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveDetailModel.LiveUrl>() {

    /**
     * The position of each name is the index the when in fromJson switches on, from "default" at 0
     * to "type" at 5.
     */
    private val liveUrlOptions: JsonReader.Options = JsonReader.Options.of(
        "default", "flv_url", "hls_url", "rtmp_url", "title", "type",
    )

    /**
     * default is the only Int field, so a fractional or out-of-range number fails when the reader
     * parses it.
     */
    private val defaultAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "default")
    /**
     * Reused for flv_url, hls_url, rtmp_url, title and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "flvUrl")

    override fun toJson(writer: JsonWriter, value: LiveDetailModel.LiveUrl?) {
        // A null entry throws instead of being written as JSON null. Use nullSafe() when a null
        // must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("default")
        defaultAdapter.toJson(writer, value.default)
        writer.name("flv_url")
        stringAdapter.toJson(writer, value.flvUrl)
        writer.name("hls_url")
        stringAdapter.toJson(writer, value.hlsUrl)
        writer.name("rtmp_url")
        stringAdapter.toJson(writer, value.rtmpUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Reads one object starting at the reader's current position and returns the entry once all
     * six keys have been seen.
     */
    override fun fromJson(reader: JsonReader): LiveDetailModel.LiveUrl = run {
        reader.beginObject()

        var default: Int? = null
        var flvUrl: String? = null
        var hlsUrl: String? = null
        var rtmpUrl: String? = null
        var title: String? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(liveUrlOptions)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for default throws here, while a missing default throws only after
                // the loop. The branches below behave the same way for their keys.
                0 -> default = defaultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("default", "default", reader)
                1 -> flvUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("flvUrl", "flv_url", reader)
                2 -> hlsUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hlsUrl", "hls_url", reader)
                3 -> rtmpUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rtmpUrl", "rtmp_url", reader)
                4 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }

        reader.endObject()

        // The first property in this list that was never read determines which missingProperty
        // error is raised.
        LiveDetailModel.LiveUrl(
            default = default ?: throw Util.missingProperty("default", "default", reader),
            flvUrl = flvUrl ?: throw Util.missingProperty("flvUrl", "flv_url", reader),
            hlsUrl = hlsUrl ?: throw Util.missingProperty("hlsUrl", "hls_url", reader),
            rtmpUrl = rtmpUrl ?: throw Util.missingProperty("rtmpUrl", "rtmp_url", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    /**
     * The capacity of 45 matches the label's length.
     */
    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(LiveDetailModel.LiveUrl)") }
}
