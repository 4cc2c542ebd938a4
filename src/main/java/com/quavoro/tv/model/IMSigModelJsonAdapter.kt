/*
 * Converts IMSigModel to and from a JSON object whose "appid" key maps to appId and whose
 * "signature" key maps to signature. fromJson reads keys in any order through their typed
 * adapters, skips unknown keys and throws if either value is null or missing. toJson writes
 * "appid" and then "signature".
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMSigModelJsonAdapter(moshi: Moshi) : JsonAdapter<IMSigModel>() {

    /**
     * The order here fixes the indexes matched below: 0 is appid and 1 is signature.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appid", "signature")

    /**
     * Because the adapter is for the primitive int, "appid" must be a whole number in Int range.
     */
    private val appIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "appId")
    private val signatureAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "signature")

    override fun fromJson(reader: JsonReader): IMSigModel? {
        reader.beginObject()
        var appId: Int? = null
        var signature: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    appId = appIdAdapter.fromJson(reader)
                    // Error messages carry both the Kotlin property name and the JSON key, so a
                    // failure on "appid" names appId as well.
                    if (appId == null) throw Util.unexpectedNull("appId", "appid", reader)
                }

                1 -> {
                    signature = signatureAdapter.fromJson(reader)
                    if (signature == null) throw Util.unexpectedNull("signature", "signature", reader)
                }
            }
        }
        reader.endObject()

        // Missing keys are detected only here, after the full object has been read. An empty
        // object {} fails on appId.
        return IMSigModel(
            appId = appId ?: throw Util.missingProperty("appId", "appid", reader),
            signature = signature ?: throw Util.missingProperty("signature", "signature", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IMSigModel?) {
        // A null model throws instead of writing a JSON null unless the adapter is wrapped with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("appid")
        appIdAdapter.toJson(writer, value.appId)
        writer.name("signature")
        signatureAdapter.toJson(writer, value.signature)
        writer.endObject()
    }

    /**
     * The result is "GeneratedJsonAdapter(IMSigModel)". The number passed to buildString is only
     * the builder's initial capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("IMSigModel").append(')')
    }
}
