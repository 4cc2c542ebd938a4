/*
 * Converts JSON objects with the keys category and detail into CampusCityListResponse and back.
 * Both keys are required and non-null, so fromJson needs no bitmask or reflective constructor and
 * builds the object directly. An explicit JSON null fails at its key with unexpectedNull. A key
 * that never appears fails after endObject with missingProperty.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CampusCityListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampusCityListResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("category", "detail")

    private val categoryAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "category")

    private val detailAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "detail"
        )

    override fun fromJson(reader: JsonReader): CampusCityListResponse {
        var category: String? = null
        var detail: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated category key overwrites the earlier value.
                    category =
                        categoryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("category", "category", reader)
                }

                1 -> {
                    detail =
                        detailAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("detail", "detail", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"category":"x"} passes the loop, then throws here because detail is still
        // null.
        return CampusCityListResponse(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            detail = detail ?: throw Util.missingProperty("detail", "detail", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CampusCityListResponse?,
    ) {
        // Callers that need null output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("detail")
        detailAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    /**
     * 44 equals the length of the returned text.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("CampusCityListResponse").append(')')
        }
}
