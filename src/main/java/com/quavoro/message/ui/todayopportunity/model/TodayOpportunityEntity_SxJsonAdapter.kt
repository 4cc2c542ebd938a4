/*
 * Parses and writes one Sx item as a JSON object with eight required keys. fromJson stores each
 * value in a nullable local and rejects an explicit JSON null at once with unexpectedNull. After
 * the object closes, it rejects any key that never appeared with missingProperty, so both null and
 * absent fields fail. A single String adapter serves all seven string fields and a list adapter
 * serves tags. toJson writes all eight keys in a fixed order.
 */
package com.quavoro.message.ui.todayopportunity.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TodayOpportunityEntity_SxJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TodayOpportunityEntity.Sx>() {

    /**
     * selectName returns the position in this table, e.g. "city" gives 1 and "tags" gives 7; the
     * when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "intern_uuid",
        "city",
        "company_name",
        "intern_name",
        "log_url",
        "salary_desc",
        "scale",
        "tags"
    )

    /**
     * Reused for all seven string fields; "uuid" is only the label passed at lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid"
    )

    /**
     * Reads and writes the tags array as a list of strings.
     */
    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "tags"
    )

    override fun fromJson(reader: JsonReader): TodayOpportunityEntity.Sx? {
        reader.beginObject()
        // Every local starts null, so a null after the loop means its key never appeared in the
        // object.
        var uuid: String? = null
        var city: String? = null
        var companyName: String? = null
        var internName: String? = null
        var logUrl: String? = null
        var salaryDesc: String? = null
        var scale: String? = null
        var tags: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails immediately, and the error names both the Kotlin
                    // property and the JSON key, here uuid and intern_uuid.
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "intern_uuid", reader)
                    }
                }
                1 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                2 -> {
                    companyName = stringAdapter.fromJson(reader)
                    if (companyName == null) {
                        throw Util.unexpectedNull("companyName", "company_name", reader)
                    }
                }
                3 -> {
                    internName = stringAdapter.fromJson(reader)
                    if (internName == null) {
                        throw Util.unexpectedNull("internName", "intern_name", reader)
                    }
                }
                4 -> {
                    logUrl = stringAdapter.fromJson(reader)
                    if (logUrl == null) {
                        throw Util.unexpectedNull("logUrl", "log_url", reader)
                    }
                }
                5 -> {
                    salaryDesc = stringAdapter.fromJson(reader)
                    if (salaryDesc == null) {
                        throw Util.unexpectedNull("salaryDesc", "salary_desc", reader)
                    }
                }
                6 -> {
                    scale = stringAdapter.fromJson(reader)
                    if (scale == null) {
                        throw Util.unexpectedNull("scale", "scale", reader)
                    }
                }
                7 -> {
                    tags = tagsAdapter.fromJson(reader)
                    // Only null is rejected, so an empty tags array is accepted.
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are ignored, but the unmatched name and its value must both be
                    // consumed to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before any missing key is reported. The checks run in
        // declaration order, so if both intern_uuid and city are absent, the error names uuid.
        reader.endObject()
        if (uuid == null) {
            throw Util.missingProperty("uuid", "intern_uuid", reader)
        }
        if (city == null) {
            throw Util.missingProperty("city", "city", reader)
        }
        if (companyName == null) {
            throw Util.missingProperty("companyName", "company_name", reader)
        }
        if (internName == null) {
            throw Util.missingProperty("internName", "intern_name", reader)
        }
        if (logUrl == null) {
            throw Util.missingProperty("logUrl", "log_url", reader)
        }
        if (salaryDesc == null) {
            throw Util.missingProperty("salaryDesc", "salary_desc", reader)
        }
        if (scale == null) {
            throw Util.missingProperty("scale", "scale", reader)
        }
        if (tags == null) {
            throw Util.missingProperty("tags", "tags", reader)
        }
        // Every local has passed a null check, so all are smart-cast to non-null here.
        return TodayOpportunityEntity.Sx(
            uuid = uuid,
            city = city,
            companyName = companyName,
            internName = internName,
            logUrl = logUrl,
            salaryDesc = salaryDesc,
            scale = scale,
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value_: TodayOpportunityEntity.Sx?) {
        if (value_ == null) {
            // Null entities are refused here; wrap with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, whatever order the input had.
        writer.name("intern_uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("intern_name")
        stringAdapter.toJson(writer, value_.internName)
        writer.name("log_url")
        stringAdapter.toJson(writer, value_.logUrl)
        writer.name("salary_desc")
        stringAdapter.toJson(writer, value_.salaryDesc)
        writer.name("scale")
        stringAdapter.toJson(writer, value_.scale)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 47 is the character count of the label string.
        return OutlinedHelpers.buildStringOfCapacity(47, "GeneratedJsonAdapter(TodayOpportunityEntity.Sx)")
    }
}
