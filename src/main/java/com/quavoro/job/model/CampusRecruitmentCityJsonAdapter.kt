/*
 * Converts between a JSON object with "category" and "cityItem" keys and CampusRecruitmentCity,
 * passing each value to a Moshi adapter that is built once in the constructor. fromJson collects
 * both values while it walks the object and builds the result only after endObject, so both keys
 * must be present with non-null values. toJson writes the two keys back in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CampusRecruitmentCityJsonAdapter(moshi: Moshi) : JsonAdapter<CampusRecruitmentCity>() {
    /**
     * The order here sets what selectName returns below: 0 for "category", 1 for "cityItem" and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "cityItem")

    private val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * Parameterized as List<CityItem>, so each array element is read by whichever adapter Moshi
     * resolves for CityItem.
     */
    private val cityItemAdapter: JsonAdapter<List<CityItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CityItem::class.java), emptySet(), "cityItem")

    override fun fromJson(reader: JsonReader): CampusRecruitmentCity {
        var category: String? = null
        var cityItem: List<CityItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for either key fails at once through unexpectedNull, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
                    reader)
                1 -> cityItem = cityItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityItem", "cityItem",
                    reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and fails with missingProperty.
        return CampusRecruitmentCity(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            cityItem = cityItem ?: throw Util.missingProperty("cityItem", "cityItem", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CampusRecruitmentCity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("cityItem")
        cityItemAdapter.toJson(writer, value.cityItem)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CampusRecruitmentCity)"
}
