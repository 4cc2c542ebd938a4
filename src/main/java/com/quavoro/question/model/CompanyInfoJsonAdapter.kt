/*
 * Converts CompanyInfo to and from a JSON object with eight snake_case string keys, all of them
 * required and non-null. fromJson matches each key against the options table and stores its value
 * in a nullable local. Only after the object closes does it build CompanyInfo, throwing if any key
 * was never seen. toJson writes the same eight keys in a fixed order through one shared String
 * adapter.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanyInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyInfo>() {
    /**
     * The position in this table is the number selectName returns, so this order must match the
     * branches in fromJson; for example "scale" is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "company_logo",
        "company_name", "intern_name", "scale", "salary_desc", "industry", "financing_phase")

    /**
     * One String adapter serves every field, since all eight properties are String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "city")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CompanyInfo").append(')')
    }

    /**
     * Reads one JSON object. A key sent twice keeps its last value, and an explicit JSON null for
     * any key fails at once instead of being treated as absent.
     */
    override fun fromJson(reader: JsonReader): CompanyInfo {
        var city: String? = null
        var companyLogo: String? = null
        var companyName: String? = null
        var internName: String? = null
        var scale: String? = null
        var salaryDesc: String? = null
        var industry: String? = null
        var financingPhase: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                1 -> companyLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyLogo", "company_logo", reader)
                2 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                3 -> internName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internName", "intern_name", reader)
                4 -> scale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale", reader)
                5 -> salaryDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salaryDesc", "salary_desc", reader)
                6 -> industry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industry", "industry", reader)
                7 -> financingPhase = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("financingPhase", "financing_phase", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until the whole object is read because keys may arrive in any order;
        // a key that never appeared throws a missing-property error here.
        return CompanyInfo(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            companyLogo = companyLogo ?: throw Util.missingProperty("companyLogo", "company_logo", reader),
            companyName = companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
            internName = internName ?: throw Util.missingProperty("internName", "intern_name", reader),
            scale = scale ?: throw Util.missingProperty("scale", "scale", reader),
            salaryDesc = salaryDesc ?: throw Util.missingProperty("salaryDesc", "salary_desc", reader),
            industry = industry ?: throw Util.missingProperty("industry", "industry", reader),
            financingPhase = financingPhase ?: throw Util.missingProperty("financingPhase", "financing_phase", reader)
        )
    }

    /**
     * Writes all eight keys every time, in options order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value: CompanyInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("company_logo")
        stringAdapter.toJson(writer, value.companyLogo)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("intern_name")
        stringAdapter.toJson(writer, value.internName)
        writer.name("scale")
        stringAdapter.toJson(writer, value.scale)
        writer.name("salary_desc")
        stringAdapter.toJson(writer, value.salaryDesc)
        writer.name("industry")
        stringAdapter.toJson(writer, value.industry)
        writer.name("financing_phase")
        stringAdapter.toJson(writer, value.financingPhase)
        writer.endObject()
    }
}
