/*
 * Converts InviteDeliverInfo to and from a JSON object of four string keys, using one shared
 * String adapter. fromJson gathers the keys in any order into nullable locals, skips unknown ones
 * and constructs the object after endObject. toJson writes the four keys in a fixed order.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteDeliverInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InviteDeliverInfo>() {
    /**
     * selectName returns the position in this list, from 0 for company_name up to 3 for hr_uuid,
     * and the when below depends on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_name",
            "company_uuid", "hr_name", "hr_uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "companyName")

    public override fun fromJson(reader: JsonReader): InviteDeliverInfo {
        var companyName: String? = null
        var companyUuid: String? = null
        var hrName: String? = null
        var hrUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null throws at once, while a repeated key simply
                // overwrites the earlier value.
                0 -> companyName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("companyName", "company_name", reader)
                1 -> companyUuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("companyUuid", "company_uuid", reader)
                2 -> hrName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrName",
                        "hr_name", reader)
                3 -> hrUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrUuid",
                        "hr_uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their full values are discarded, so extra fields in the
                    // payload do not break decoding.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object reaches here as null and throws a missing-property error.
        // The checks run in constructor order, so {"hr_uuid":"x"} reports companyName first.
        return InviteDeliverInfo(
            companyName = companyName ?: throw Util.missingProperty("companyName",
                    "company_name", reader),
            companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid",
                    "company_uuid", reader),
            hrName = hrName ?: throw Util.missingProperty("hrName", "hr_name", reader),
            hrUuid = hrUuid ?: throw Util.missingProperty("hrUuid", "hr_uuid", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: InviteDeliverInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("hr_name")
        stringAdapter.toJson(writer, value_.hrName)
        writer.name("hr_uuid")
        stringAdapter.toJson(writer, value_.hrUuid)
        writer.endObject()
    }

    /**
     * 39 matches the length of "GeneratedJsonAdapter(InviteDeliverInfo)": 21 + 17 + 1 characters.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("InviteDeliverInfo").append(')') }
}
