/*
 * Converts BlockedCompanyInfo.Company to and from a JSON object with three string keys,
 * company_name, company_uuid and law_name, which map to simpleName, companyUuid and name. One
 * String adapter from the given Moshi serves all three fields. Reading takes the keys in any
 * order, skips unknown ones and requires all three to be present and non-null; writing emits them
 * in that same fixed order.
 */
package com.quavoro.setting.ui.shieldcompany.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BlockedCompanyInfo_CompanyJsonAdapter(moshi: Moshi) : JsonAdapter<BlockedCompanyInfo.Company>() {

    /**
     * One adapter serves all three fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "simpleName"
    )

    override fun fromJson(reader: JsonReader): BlockedCompanyInfo.Company {

        var simpleName: String? = null
        var companyUuid: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow options: 0 is company_name, 1 is company_uuid and 2 is law_name; any
            // other key yields -1.
            when (reader.selectName(options)) {
                0 -> simpleName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "simpleName", "company_name", reader
                )

                1 -> companyUuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "companyUuid", "company_uuid", reader
                )

                2 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name", "law_name", reader
                )

                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each missing key throws with both its Kotlin property name and its JSON key, for example
        // simpleName and company_name.
        return BlockedCompanyInfo.Company(
            simpleName = simpleName ?: throw missingProperty("simpleName", "company_name", reader),
            companyUuid = companyUuid ?: throw missingProperty(
                "companyUuid", "company_uuid", reader
            ),
            name = name ?: throw missingProperty(
                "name", "law_name", reader
            )
        )
    }

    /**
     * Null is rejected here; writing a nullable value needs this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BlockedCompanyInfo.Company?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("company_name")
        stringAdapter.toJson(writer, value.simpleName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("law_name")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BlockedCompanyInfo.Company").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("company_name", "company_uuid", "law_name")
}
