package com.quavoro.tv.model

import com.quavoro.tv.model.TencentWebLocationResult.Result
import com.quavoro.tv.model.TencentWebLocationResult.Result.AdInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated code - DO NOT EDIT !!!
 */
class TencentWebLocationResult_ResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Result>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("ad_info", "ip")


    private val adInfoAdapter =
        moshi.adapter<AdInfo>(AdInfo::class.java, emptySet<Annotation>(), "adInfo")

    private val ipAdapter =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "ip")

    override fun fromJson(reader: JsonReader): Result {
        var adInfo: AdInfo? = null
        var ip: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> adInfo = adInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adInfo", "ad_info", reader)
                1 -> ip = ipAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ip", "ip", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Result(
            adInfo = adInfo ?: throw Util.missingProperty("adInfo", "ad_info", reader),
            ip = ip ?: throw Util.missingProperty("ip", "ip", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Result?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_info")
        adInfoAdapter.toJson(writer, value.adInfo)
        writer.name("ip")
        ipAdapter.toJson(writer, value.ip)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TencentWebLocationResult.Result").append(')')
    }
}
