/*
 * Reads and writes HomeTabResponse as a JSON object with keys P_50_6, P_40_17 and P_60_1, and all
 * three ad lists pass through one shared list adapter. Reading collects each key into a nullable
 * local and skips unknown keys. It builds the response only after the object closes. Writing emits
 * the keys in that fixed order.
 */
package com.quavoro.job.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeTabResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeTabResponse>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches in fromJson, so reordering these names
     * means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("P_50_6", "P_40_17", "P_60_1")
    private val listAdapter: JsonAdapter<List<AdBean>> = moshi.adapter<List<AdBean>>(
        Types.newParameterizedType(MutableList::class.java, AdBean::class.java),
        emptySet(),
        "p_50_6"
    )

    override fun fromJson(reader: JsonReader): HomeTabResponse {
        reader.beginObject()
        var p50Ads: List<AdBean>? = null
        var p40Ads: List<AdBean>? = null
        var p60Ads: List<AdBean>? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value replaces the earlier one. A JSON null for any key
            // throws at once instead of waiting for the missing check.
            when (reader.selectName(options)) {
                0 -> p50Ads =  listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "p_50_6",
                    "P_50_6",
                    reader
                )
                1 -> p40Ads = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "P_40_17",
                    "P_40_17",
                    reader
                )
                2 ->  p60Ads =listAdapter.fromJson(reader) ?:  throw Util.unexpectedNull(
                    "P_60_1",
                    "P_60_1",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, so the missing-property error fires here; e.g.
        // an object with only P_50_6 fails on P_40_17.
        return HomeTabResponse(
            p50Ads = p50Ads ?: throw Util.missingProperty("p_50_6", "P_50_6", reader),
            p40Ads = p40Ads ?: throw Util.missingProperty("P_40_17", "P_40_17", reader),
            p60Ads = p60Ads ?: throw Util.missingProperty("P_60_1", "P_60_1", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeTabResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("P_50_6")
        listAdapter.toJson(writer, value.p50Ads)
        writer.name("P_40_17")
        listAdapter.toJson(writer, value.p40Ads)
        writer.name("P_60_1")
        listAdapter.toJson(writer, value.p60Ads)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(HomeTabResponse)") }
}
