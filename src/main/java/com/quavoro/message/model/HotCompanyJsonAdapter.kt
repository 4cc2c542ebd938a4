/*
 * Reads and writes HotCompany as a JSON object with nine keys. ad_uuid may be null or absent,
 * either way giving null. The other eight keys must be present and non-null, or parsing throws.
 * Values go into local nullable variables while the object is read. They are checked only when the
 * constructor is called. Three Moshi adapters cover the nine fields by type. toJson writes only
 * the nine JSON fields, never the derived internNumLabel.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotCompanyJsonAdapter(moshi: Moshi) : JsonAdapter<HotCompany>() {
    /**
     * The order of these names fixes the branch numbers 0 to 8 in fromJson.
     */
    private val options = JsonReader.Options.of(
        "ad_uuid", "intern_num", "link", "logo", "name", "financing_phase", "industry", "scale",
        "desc"
    )

    /**
     * Used only for ad_uuid, the one field that accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "adUuid"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "internNum"
    )

    /**
     * Shared by the seven required string fields, link through desc.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "link"
    )

    override fun fromJson(reader: JsonReader): HotCompany {
        var adUuid: String? = null
        var internNum: Int? = null
        var link: String? = null
        var logo: String? = null
        var name: String? = null
        var financingPhase: String? = null
        var industry: String? = null
        var scale: String? = null
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check, and a missing key leaves adUuid null as well.
                0 -> adUuid = nullableStringAdapter.fromJson(reader)
                1 -> internNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("internNum", "intern_num", reader)
                2 -> link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                3 -> logo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logo", "logo", reader)
                4 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> financingPhase = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("financingPhase", "financing_phase", reader)
                6 -> industry = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("industry", "industry", reader)
                7 -> scale = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scale", "scale", reader)
                8 -> desc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("desc", "desc", reader)

            }
        }
        reader.endObject()
        // Arguments are checked left to right, so input holding only "intern_num":3 throws
        // missingProperty for link, the first missing required key. A successful call also builds
        // internNumLabel, which needs the application context.
        return HotCompany(
            adUuid = adUuid,
            internNum = internNum ?: throw Util.missingProperty("internNum", "intern_num", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            financingPhase = financingPhase ?: throw Util.missingProperty("financingPhase",
                "financing_phase", reader),
            industry = industry ?: throw Util.missingProperty("industry", "industry", reader),
            scale = scale ?: throw Util.missingProperty("scale", "scale", reader),
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HotCompany?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_uuid")
        nullableStringAdapter.toJson(writer, value_.adUuid)
        writer.name("intern_num")
        intAdapter.toJson(writer, value_.internNum)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("financing_phase")
        stringAdapter.toJson(writer, value_.financingPhase)
        writer.name("industry")
        stringAdapter.toJson(writer, value_.industry)
        writer.name("scale")
        stringAdapter.toJson(writer, value_.scale)
        writer.name("desc")
        // internNumLabel is never written, so a round trip recomputes it from intern_num.
        stringAdapter.toJson(writer, value_.desc)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("HotCompany")
        append(')')
    }
}
