/*
 * Converts ResumeViewInfo to and from JSON, mapping company_name and hr_name to camelCase
 * properties. fromJson reads both strings in any order and verifies them after the closing brace.
 * toJson writes them back under their snake_case keys.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResumeViewInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResumeViewInfo>() {

    /**
     * Index 0 maps to "company_name" and index 1 to "hr_name".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "company_name",
        "hr_name",
    )

    /**
     * A single String adapter is shared by both fields; "companyName" is only its label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "companyName")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ResumeViewInfo").append(')')
    }

     override fun fromJson(reader: JsonReader): ResumeViewInfo {
        var companyName: String? = null
        var hrName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages pass both the Kotlin property name and the JSON key, so failures
                // name both.
                0 -> companyName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("companyName", "company_name", reader)
                1 -> hrName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("hrName", "hr_name", reader)
                -1 -> {
                    // Unrecognized keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields must have appeared; when both are absent, companyName is reported first.
        return ResumeViewInfo(
            companyName = companyName ?: throw Util.missingProperty("companyName",
                "company_name", reader),
            hrName = hrName ?: throw Util.missingProperty("hrName", "hr_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResumeViewInfo?) {
        // Null input throws; wrap with nullSafe for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output keys use the JSON spelling, so a written value reads back through fromJson.
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("hr_name")
        stringAdapter.toJson(writer, value_.hrName)
        writer.endObject()
    }
}
