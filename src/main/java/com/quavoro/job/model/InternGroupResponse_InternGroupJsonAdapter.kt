/*
 * Reads and writes InternGroupResponse.InternGroup from a JSON object with keys intern_list, title
 * and icon, each required and non-null. The intern list goes through a list adapter for Intern
 * elements, while title and icon share the one String adapter. Values collect into nullable locals
 * during the key loop and are checked for absence only after endObject.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternGroupResponse_InternGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternGroupResponse.InternGroup>() {
    /**
     * Indexes 0 to 2 follow this order and must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("intern_list", "title", "icon")

    private val internListAdapter: JsonAdapter<List<InternGroupResponse.InternGroup.Intern>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, InternGroupResponse.InternGroup.Intern::class.java),
            emptySet(),
            "internList"
    )

    /**
     * Also used for icon, since both properties are plain Strings.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): InternGroupResponse.InternGroup {
        reader.beginObject()

        var internListValue: List<InternGroupResponse.InternGroup.Intern>? = null
        var titleValue: String? = null
        var iconValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch throws on an explicit JSON null; e.g. "title": null fails here, not
                // later at construction.
                0 -> internListValue = internListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "internList", "intern_list",
                        reader
                    )

                1 -> titleValue = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title", "title",
                        reader
                    )

                2 -> iconValue = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "icon", "icon",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // object do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws a missing-property error
        // that uses both the Kotlin and JSON names, e.g. internList and intern_list.
        return InternGroupResponse.InternGroup(
            internList = internListValue ?: throw Util.missingProperty(
                "internList",
                "intern_list", reader
            ),
            title = titleValue ?: throw Util.missingProperty("title", "title", reader),
            icon = iconValue ?: throw Util.missingProperty("icon", "icon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InternGroupResponse.InternGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intern_list")
        internListAdapter.toJson(writer, value.internList)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("icon")
        titleAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(53) { append("GeneratedJsonAdapter(InternGroupResponse.InternGroup)") }
}
