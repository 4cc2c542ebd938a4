/*
 * Reads and writes TodayOpportunityEntity as a JSON object with keys "sx" and "xz", handing each
 * list to a Moshi list adapter built once in the constructor. fromJson matches keys through the
 * options table, skips unknown keys and leaves any absent list null. toJson always writes both
 * keys and passes each list, null or not, to its adapter.
 */
package com.quavoro.message.ui.todayopportunity.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TodayOpportunityEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TodayOpportunityEntity>() {

    /**
     * Position matters: selectName returns 0 for "sx" and 1 for "xz", which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sx",
        "xz"
    )

    /**
     * The declared type allows a null list, matching the nullable sx property.
     */
    private val sxItemsAdapter: JsonAdapter<List<TodayOpportunityEntity.Sx>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TodayOpportunityEntity.Sx::class.java
            ), emptySet(), "sx"
        )

    private val xzItemsAdapter: JsonAdapter<List<TodayOpportunityEntity.Xz>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TodayOpportunityEntity.Xz::class.java
            ), emptySet(), "xz"
        )

    override fun fromJson(reader: JsonReader): TodayOpportunityEntity? {
        reader.beginObject()
        var sxItems: List<TodayOpportunityEntity.Sx>? = null
        var xzItems: List<TodayOpportunityEntity.Xz>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sxItems = sxItemsAdapter.fromJson(reader)
                }
                1 -> {
                    xzItems = xzItemsAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the later value overwrites the earlier one; a key never seen yields
        // null for that list.
        return TodayOpportunityEntity(sxItems, xzItems)
    }

    override fun toJson(writer: JsonWriter, value_: TodayOpportunityEntity?) {
        // The adapter itself refuses a null entity; callers that need to write null must wrap it
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sx")
        sxItemsAdapter.toJson(writer, value_.sx)
        writer.name("xz")
        xzItemsAdapter.toJson(writer, value_.xz)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 44 is the character count of the label string.
        return OutlinedHelpers.buildStringOfCapacity(44, "GeneratedJsonAdapter(TodayOpportunityEntity)")
    }
}
