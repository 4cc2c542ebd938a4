/*
 * Converts ReserveDetail.Company to and from a JSON object with the three required string keys
 * law_name, logo_url and uuid. fromJson collects the values in one pass, then builds the model or
 * throws. toJson writes the same keys back in a fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReserveDetail_CompanyJsonAdapter(moshi: Moshi) : JsonAdapter<ReserveDetail.Company>() {

    /**
     * The indices 0 to 2 here must match the numbered branches in fromJson.
     */
    val options = JsonReader.Options.of("law_name", "logo_url", "uuid")

    /**
     * A single String adapter is shared by all three fields.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "lawName")

    override fun fromJson(reader: JsonReader): ReserveDetail.Company {
        var lawName: String? = null
        var logoUrl: String? = null
        var uuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null in any field throws unexpectedNull, naming the property
                // and the JSON key.
                0 -> lawName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lawName", "law_name", reader)
                1 -> logoUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logoUrl", "logo_url", reader)
                2 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty, starting with the first absent one in the order
        // lawName, logoUrl, uuid.
        return ReserveDetail.Company(
            lawName = lawName ?: throw Util.missingProperty("lawName", "law_name", reader),
            logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logo_url", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReserveDetail.Company?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("law_name")
        stringAdapter.toJson(writer, value.lawName)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReserveDetail.Company").append(')')
    }
}
