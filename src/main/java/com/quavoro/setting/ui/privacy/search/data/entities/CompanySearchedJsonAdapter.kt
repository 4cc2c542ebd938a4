/*
 * Maps a CompanySearched to and from a JSON object with the keys company_name, company_uuid,
 * is_shield and law_name. One shared string adapter handles the three text keys and a primitive
 * boolean adapter handles is_shield. fromJson stores each value in a nullable local while it scans
 * keys in any order, then requires all four once the object closes. toJson writes every key in
 * this fixed order.
 */
package com.quavoro.setting.ui.privacy.search.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanySearchedJsonAdapter(moshi: Moshi) : JsonAdapter<CompanySearched>() {
    /**
     * Each key's position here is the index that selectName returns in fromJson, so reordering
     * this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_name", "company_uuid",
            "is_shield", "law_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "simpleName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(), "isShield")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CompanySearched").append(')')
    }

    override fun fromJson(reader: JsonReader): CompanySearched {
        // Kotlin names and JSON keys differ: simpleName holds company_name and name holds
        // law_name.
        var simpleName: String? = null
        var companyUuid: String? = null
        var isShield: Boolean? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Each branch throws if its key is present with a JSON null, so a null never
                // reaches the constructor. A key that appears twice keeps its last value.
                0 -> simpleName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("simpleName", "company_name", reader)
                1 -> companyUuid = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                2 -> isShield = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isShield", "is_shield", reader)
                3 -> name = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "law_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys absent from the object throws here. The error names both the
        // property and the JSON key, and the first missing one in this argument order is the one
        // reported.
        return CompanySearched(
                simpleName = simpleName ?: throw Util.missingProperty("simpleName", "company_name", reader),
                companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
                isShield = isShield ?: throw Util.missingProperty("isShield", "is_shield", reader),
                name = name ?: throw Util.missingProperty("name", "law_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompanySearched?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The output keys come out in this order whatever order fromJson accepted them in, and
        // every value is written, with no key left out.
        writer.name("company_name")
        this.stringAdapter.toJson(writer, value_.simpleName)
        writer.name("company_uuid")
        this.stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("is_shield")
        this.booleanAdapter.toJson(writer, value_.isShield)
        writer.name("law_name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
