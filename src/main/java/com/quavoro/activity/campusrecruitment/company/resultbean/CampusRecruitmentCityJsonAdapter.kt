/*
 * Converts CampusRecruitmentCity to and from JSON objects with Moshi, handing the category string
 * and the CityItem list to adapters taken from the shared Moshi instance. Reading accepts the two
 * keys in any order and skips unknown keys, then builds the object. Writing always emits both keys
 * in a fixed order.
 */
package com.quavoro.activity.campusrecruitment.company.resultbean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CampusRecruitmentCityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampusRecruitmentCity>() {
    /**
     * The position in this list is what selectName returns: 0 for category, 1 for cityItem, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "cityItem")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")
    private val cityItemListAdapter: JsonAdapter<List<CityItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CityItem::class.java), emptySet(), "cityItem"
    )

    override fun fromJson(reader: JsonReader): CampusRecruitmentCity {
        var category: String? = null
        var cityItem: List<CityItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for either key fails at once instead of being treated as
                // absent.
                0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                1 -> cityItem = cityItemListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityItem", "cityItem", reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local variable null, so missingProperty is thrown;
        // if a key repeats, the last value wins.
        return CampusRecruitmentCity(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            cityItem = cityItem ?: throw Util.missingProperty("cityItem", "cityItem", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CampusRecruitmentCity?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("cityItem")
        cityItemListAdapter.toJson(writer, value_.cityItem)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CampusRecruitmentCity").append(')')
    }
}
