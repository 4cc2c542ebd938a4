/*
 * Converts ReserveDetail.Job to and from a JSON object whose nine keys are all required, non-null
 * strings. fromJson makes one pass over the object, storing each recognised value by its options
 * index and skipping unknown keys. It then builds the Job, throwing if any key was absent. toJson
 * writes the nine keys back in the same order as options, so a decoded Job writes out the same key
 * set it was read from.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReserveDetail_JobJsonAdapter(moshi: Moshi) : JsonAdapter<ReserveDetail.Job>() {

    /**
     * Index positions 0 to 8 are the branch numbers in fromJson. Reordering this list without
     * renumbering the branches would assign values to the wrong fields.
     */
    val options = JsonReader.Options.of(
        "city", "company_law_name", "company_logo_url",
        "company_uuid", "degree", "hope_you",
        "name", "salary_scope", "uuid",
    )

    /**
     * One String adapter handles every field.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "city")

    override fun fromJson(reader: JsonReader): ReserveDetail.Job {
        var city: String? = null
        var companyLawName: String? = null
        var companyLogoUrl: String? = null
        var companyUuid: String? = null
        var degree: String? = null
        var hopeYou: String? = null
        var name: String? = null
        // This property is filled from the JSON key "salary_scope", not from a key named after the
        // property.
        var salaryDesc: String? = null
        var uuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in any field throws unexpectedNull at once instead of leaving the
                // slot empty.
                0 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                1 -> companyLawName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyLawName", "company_law_name", reader)
                2 -> companyLogoUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyLogoUrl", "company_logo_url", reader)
                3 -> companyUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                4 -> degree = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("degree", "degree", reader)
                5 -> hopeYou = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hopeYou", "hope_you", reader)
                6 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // Here the Kotlin name salaryDesc and the JSON key salary_scope differ, so both
                // are given to the exception.
                7 -> salaryDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("salaryDesc", "salary_scope", reader)
                8 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    // Because selectName leaves an unmatched name unconsumed, both the name and
                    // its value must be skipped to move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first required key still null in this argument order throws missingProperty. For
        // example, an object lacking both "degree" and "uuid" reports degree.
        return ReserveDetail.Job(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            companyLawName = companyLawName ?: throw Util.missingProperty("companyLawName", "company_law_name", reader),
            companyLogoUrl = companyLogoUrl ?: throw Util.missingProperty("companyLogoUrl", "company_logo_url", reader),
            companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
            degree = degree ?: throw Util.missingProperty("degree", "degree", reader),
            hopeYou = hopeYou ?: throw Util.missingProperty("hopeYou", "hope_you", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            salaryDesc = salaryDesc ?: throw Util.missingProperty("salaryDesc", "salary_scope", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReserveDetail.Job?) {
        // Passing a null value throws. Writing a JSON null needs a nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("company_law_name")
        stringAdapter.toJson(writer, value.companyLawName)
        writer.name("company_logo_url")
        stringAdapter.toJson(writer, value.companyLogoUrl)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("degree")
        stringAdapter.toJson(writer, value.degree)
        writer.name("hope_you")
        stringAdapter.toJson(writer, value.hopeYou)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("salary_scope")
        // The value is written back under "salary_scope", matching how fromJson reads it.
        stringAdapter.toJson(writer, value.salaryDesc)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReserveDetail.Job").append(')')
    }
}
