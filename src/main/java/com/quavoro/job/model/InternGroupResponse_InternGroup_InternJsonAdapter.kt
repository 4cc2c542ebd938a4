/*
 * Reads and writes InternGroupResponse.InternGroup.Intern from a JSON object with four required
 * string keys: uuid, name, salary_desc and logo_url. A single String adapter handles every field.
 * fromJson loops over keys into nullable locals and throws as soon as a value is JSON null. After
 * the object closes it throws for any key that never appeared. toJson writes the four keys in the
 * same order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternGroupResponse_InternGroup_InternJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternGroupResponse.InternGroup.Intern>() {

    /**
     * Indexes 0 to 3 map in this order to uuid, name, salaryDesc and logoUrl in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "name", "salary_desc", "logo_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid"
    )

    override fun fromJson(reader: JsonReader): InternGroupResponse.InternGroup.Intern {
        reader.beginObject()

        var uuidValue: String? = null
        var nameValue: String? = null
        var salaryDescValue: String? = null
        var logoUrlValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuidValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "uuid", "uuid",
                        reader
                    )

                1 -> nameValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name", "name",
                        reader
                    )

                // Error messages pair the Kotlin name with the JSON key, here salaryDesc with
                // salary_desc, so both must be updated if the key changes.
                2 -> salaryDescValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("salaryDesc", "salary_desc", reader)

                3 -> logoUrlValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "logoUrl", "logo_url",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value of an unmatched key, including nested
                    // objects or arrays, which keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction runs only after endObject, so the checks apply to the whole object; e.g.
        // {"uuid":"a","name":"b"} fails on salaryDesc, the first missing one checked.
        return InternGroupResponse.InternGroup.Intern(
            uuid = uuidValue ?: throw Util.missingProperty("uuid", "uuid", reader),
            name = nameValue ?: throw Util.missingProperty(
                "name", "name",
                reader
            ),
            salaryDesc = salaryDescValue ?: throw Util.missingProperty(
                "salaryDesc",
                "salary_desc", reader
            ),
            logoUrl = logoUrlValue ?: throw Util.missingProperty(
                "logoUrl", "logo_url",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: InternGroupResponse.InternGroup.Intern?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("salary_desc")
        stringAdapter.toJson(writer, value.salaryDesc)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(60) { append("GeneratedJsonAdapter(InternGroupResponse.InternGroup.Intern)") }
}
