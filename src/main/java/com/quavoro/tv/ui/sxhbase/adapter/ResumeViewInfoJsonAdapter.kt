/*
 * Converts ResumeViewInfo to and from a JSON object with the keys company_name and hr_name, both
 * required strings. fromJson reads the keys in any order into nullable locals and skips unknown
 * keys. It builds the object only after endObject. toJson always writes both keys in declaration
 * order.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResumeViewInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResumeViewInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("company_name", "hr_name")

    /**
     * A single String adapter is shared by both fields, because they have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyName")

    override fun fromJson(reader: JsonReader): ResumeViewInfo {
        var companyName: String? = null
        var hrName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once, naming both the Kotlin property and
                // the JSON key.
                0 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                1 -> hrName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrName", "hr_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here. For example, {"company_name":"A"} fails on
        // hrName.
        return ResumeViewInfo(
            companyName = companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
            hrName = hrName ?: throw Util.missingProperty("hrName", "hr_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResumeViewInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("hr_name")
        stringAdapter.toJson(writer, value_.hrName)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ResumeViewInfo").append(')')
    }
}
