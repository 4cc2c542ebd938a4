/*
 * Reads the IM signature endpoint's answer, keeping only the string under sign and skipping every
 * other key, and writes a value back as an object with that one key.
 */
package com.dramevan.im

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMSigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IMSigResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sign")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sign")

    override fun fromJson(reader: JsonReader): IMSigResponse? {
        var sign: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null sign throws at once, and a repeated sign keeps the last value.
                0 -> sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An answer without sign, such as {"data":"x"}, throws after its other keys have been
        // skipped.
        return IMSigResponse(sign = sign ?: throw Util.missingProperty("sign", "sign", reader))
    }

    override fun toJson(writer: JsonWriter, value: IMSigResponse?) {
        // Moshi's nullSafe() wrapper handles null before this adapter is reached, so only non-null
        // values may arrive here.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IMSigResponse)"
}
