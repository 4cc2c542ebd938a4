/*
 * Streams CompanySearched from and to JSON with Moshi, matching the four wire keys by index. One
 * String adapter serves the three text fields and one Boolean adapter serves the flag. fromJson
 * collects each field into a nullable local and builds the object only after the closing brace, so
 * field order in the input does not matter. toJson writes the keys in a fixed order: company_name,
 * company_uuid, is_shield, law_name.
 */
package com.quavoro.setting.ui.shieldcompany.search.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanySearchedJsonAdapter(moshi: Moshi) : JsonAdapter<CompanySearched>() {

    /**
     * Each key's position here is the index that selectName returns, so the when branches below
     * must follow this order; for example, "is_shield" is 2.
     */
    private val options = JsonReader.Options.of(
        "company_name",
        "company_uuid",
        "is_shield",
        "law_name"
    )
    /**
     * Shared by simpleName, companyUuid and name.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "simpleName"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "isShield"
    )


    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")
            append("CompanySearched")
            append(')')
        }

    override fun fromJson(reader: JsonReader): CompanySearched? {
        reader.beginObject()
        var simpleName: String? = null
        var companyUuid: String? = null
        var isShield: Boolean? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects an explicit JSON null with an error that names both the
                // Kotlin property and the JSON key.
                0 -> simpleName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("simpleName", "company_name", reader)

                1 -> companyUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)

                2 -> isShield = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isShield", "is_shield", reader)

                3 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "law_name", reader)

                -1 -> {
                    // Keys outside the four are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the object leaves its local null, so a missing-property error is
        // thrown here; for example, an object without is_shield fails even if the other three keys
        // are present.
        return CompanySearched(
            simpleName ?: throw Util.missingProperty(
                "simpleName",
                "company_name",
                reader
            ),
            companyUuid ?: throw Util.missingProperty(
                "companyUuid",
                "company_uuid",
                reader
            ),
            isShield ?: throw Util.missingProperty("isShield", "is_shield", reader),
            name ?: throw Util.missingProperty("name", "law_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CompanySearched?) {
        // Null is refused; to write null, wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        stringAdapter.toJson(writer, value.simpleName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("is_shield")
        booleanAdapter.toJson(writer, value.isShield)
        writer.name("law_name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
