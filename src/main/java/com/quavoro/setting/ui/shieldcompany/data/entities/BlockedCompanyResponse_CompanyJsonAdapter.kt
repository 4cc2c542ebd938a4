/*
 * Converts BlockedCompanyResponse.Company to and from a JSON object whose keys company_name,
 * company_uuid and law_name map to simpleName, companyUuid and name. fromJson reads the object
 * once, matches each key against the options table, holds each value in a local, and builds
 * Company only after endObject. toJson writes the three keys in a fixed order through the same
 * String adapter. All three fields are required and non-null in both directions.
 */
package com.quavoro.setting.ui.shieldcompany.data.entities

import com.quavoro.setting.ui.shieldcompany.data.entities.BlockedCompanyResponse.Company
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlockedCompanyResponse_CompanyJsonAdapter(moshi: Moshi) : JsonAdapter<Company>() {
    /**
     * The key order sets the indices that selectName returns: company_name is 0, company_uuid is 1
     * and law_name is 2, and any other key gives -1.
     */
    private val options = JsonReader.Options.of("company_name", "company_uuid", "law_name")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "simpleName")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("BlockedCompanyResponse.Company").append(')')
        }

    override fun fromJson(reader: JsonReader): Company {
        reader.beginObject()
        var simpleName: String? = null
        var companyUuid: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under a known key throws at once, and a key that appears twice keeps
                // its last value.
                0 -> simpleName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("simpleName", "company_name", reader)
                1 -> companyUuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("companyUuid", "company_uuid", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "law_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after the whole object is read, and each one throws
        // missingProperty naming both the field and its JSON key.
        return Company(
                simpleName = simpleName ?: throw Util.missingProperty("simpleName", "company_name",
                        reader),
                companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid",
                        "company_uuid", reader),
                name = name ?: throw Util.missingProperty("name", "law_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Company?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.simpleName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("law_name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
