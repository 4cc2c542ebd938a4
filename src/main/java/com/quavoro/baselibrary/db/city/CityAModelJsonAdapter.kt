/*
 * Moshi adapter that reads and writes CityAModel as a JSON object whose category and detail fields
 * are both required. fromJson collects the two fields in any order and skips unknown names. It
 * builds the model only after the object closes.
 */
package com.quavoro.baselibrary.db.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CityAModelJsonAdapter(moshi: Moshi) : JsonAdapter<CityAModel>() {
    /**
     * Positions here are the indices selectName returns: 0 for category and 1 for detail.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "detail")

    private val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "category")

    private val detailAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "detail")

    override fun fromJson(reader: JsonReader): CityAModel {
        var category: String? = null
        var detail: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value fails at once, while an absent key fails only after the
                // loop; {"category":"A"} ends with a missing-property error for detail.
                0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                1 -> detail = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For {"category":"A","detail":[],"x":1} the x entry, name and value, is
                    // skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CityAModel(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CityAModel?) {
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
     * Yields GeneratedJsonAdapter(CityAModel).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CityAModel").append(')') }
}
