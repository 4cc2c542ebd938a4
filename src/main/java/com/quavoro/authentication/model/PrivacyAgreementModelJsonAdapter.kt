/*
 * Converts PrivacyAgreementModel to and from a JSON object holding three string properties:
 * protocolName, protocolUrl and telecom. fromJson accepts the names in any order and collects each
 * value into a local nullable. It builds the model only after the object is closed, so a missing
 * property is detected at the end, not as soon as it is absent. toJson writes all three properties
 * in a fixed order, and both directions use one shared String adapter.
 */
package com.quavoro.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrivacyAgreementModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrivacyAgreementModel>() {
    /**
     * The index of each name here is the value selectName returns, so this order must match the 0,
     * 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "protocolName",
        "protocolUrl",
        "telecom"
    )

    /**
     * One String adapter is reused for all three properties, because each one is a plain non-null
     * string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "protocolName"
    )

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PrivacyAgreementModel").append(')')
        }

    override fun fromJson(reader: JsonReader): PrivacyAgreementModel {
        reader.beginObject()
        var protocolName: String? = null
        var protocolUrl: String? = null
        var telecom: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which sends unknown keys to the
            // skip branch instead of failing.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, while the key is being read, rather than
                // later at construction.
                0 -> protocolName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "protocolName",
                    "protocolName",
                    reader
                )
                1 -> protocolUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "protocolUrl",
                    "protocolUrl",
                    reader
                )
                2 -> telecom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "telecom",
                    "telecom",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property that never appeared is still null here, so it is reported as missing, e.g. an
        // object with only protocolName fails on protocolUrl.
        return PrivacyAgreementModel(
            protocolName = protocolName ?: throw Util.missingProperty(
                "protocolName",
                "protocolName",
                reader
            ),
            protocolUrl = protocolUrl ?: throw Util.missingProperty(
                "protocolUrl",
                "protocolUrl",
                reader
            ),
            telecom = telecom ?: throw Util.missingProperty(
                "telecom",
                "telecom",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PrivacyAgreementModel?) {
        // Null is refused here rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("protocolName")
        stringAdapter.toJson(writer, value.protocolName)
        writer.name("protocolUrl")
        stringAdapter.toJson(writer, value.protocolUrl)
        writer.name("telecom")
        stringAdapter.toJson(writer, value.telecom)
        writer.endObject()
    }
}
