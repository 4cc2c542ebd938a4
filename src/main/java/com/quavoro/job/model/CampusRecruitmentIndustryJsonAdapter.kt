/*
 * Converts between a JSON object holding a single "category" string and CampusRecruitmentIndustry,
 * reading the value through a String adapter created once per adapter instance. Unknown keys are
 * skipped, and the object is built only after the whole JSON object has been consumed.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampusRecruitmentIndustryJsonAdapter(moshi: Moshi) : JsonAdapter<CampusRecruitmentIndustry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category")

    private val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): CampusRecruitmentIndustry {
        var category: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, and an absent key is caught after endObject by
                // missingProperty, so a returned object never has a null category.
                0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
                    reader)
                -1 -> {
                    // An unmatched name is dropped together with its whole value, including any
                    // nested objects or arrays under it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CampusRecruitmentIndustry(
            category = category ?: throw Util.missingProperty("category", "category", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CampusRecruitmentIndustry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CampusRecruitmentIndustry)"
}
