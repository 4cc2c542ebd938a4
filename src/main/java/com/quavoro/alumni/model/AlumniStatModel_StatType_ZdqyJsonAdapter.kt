/*
 * Converts one Zdqy JSON object, which holds four company string fields, to and from the model.
 * The JSON keys are company_link, company_logo, company_name and company_uuid, and a single string
 * delegate from Moshi serves all four. Every key is required and must be non-null, so reading
 * fails with an exception if any key is absent or null. Unknown keys are skipped.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlumniStatModel_StatType_ZdqyJsonAdapter(moshi: Moshi) :
        JsonAdapter<AlumniStatModel.StatType.Zdqy>() {

    /**
     * selectName returns the index in this list, from 0 for company_link to 3 for company_uuid.
     * Reordering these strings means the when branches must be changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_link",
            "company_logo",
            "company_name",
            "company_uuid")

    /**
     * Shared by all four properties, since each of them has the String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyLink")

    override fun fromJson(reader: JsonReader): AlumniStatModel.StatType.Zdqy {
        var companyLink: String? = null
        var companyLogo: String? = null
        var companyName: String? = null
        var companyUuid: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, and an empty string is accepted like any
        // other string.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> companyLink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyLink", "company_link", reader)
                1 -> companyLogo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyLogo", "company_logo", reader)
                2 -> companyName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                3 -> companyUuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A variable that is still null here means its key never appeared; the first such variable
        // in this order raises the error.
        return AlumniStatModel.StatType.Zdqy(
                companyLink = companyLink ?: throw Util.missingProperty("companyLink", "company_link", reader),
                companyLogo = companyLogo ?: throw Util.missingProperty("companyLogo", "company_logo", reader),
                companyName = companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
                companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: AlumniStatModel.StatType.Zdqy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_link")
        stringAdapter.toJson(writer, value.companyLink)
        writer.name("company_logo")
        stringAdapter.toJson(writer, value.companyLogo)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AlumniStatModel.StatType.Zdqy").append(')')
    }
}
