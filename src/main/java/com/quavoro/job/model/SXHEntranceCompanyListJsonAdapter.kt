/*
 * Converts between JSON and SXHEntranceCompanyList by passing the conf object and the items list
 * to adapters obtained from Moshi at construction. Reading walks the object's keys once, keeps the
 * last value seen for each known key and rejects nulls, then builds the result only after the
 * closing brace. Writing always emits conf before items.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SXHEntranceCompanyListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SXHEntranceCompanyList>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 for conf and 1 for items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conf", "items")

    private val confAdapter: JsonAdapter<SXHEntranceCompanyList.Conf> =
        moshi.adapter(SXHEntranceCompanyList.Conf::class.java, emptySet(), "conf")

    /**
     * The parameterized List<Item> type makes each element go through the Item adapter that Moshi
     * supplies.
     */
    private val itemsAdapter: JsonAdapter<List<SXHEntranceCompanyList.Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, SXHEntranceCompanyList.Item::class.java), emptySet(),
        "items")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SXHEntranceCompanyList").append(')')
    }

    override fun fromJson(reader: JsonReader): SXHEntranceCompanyList {
        var conf: SXHEntranceCompanyList.Conf? = null
        var items: List<SXHEntranceCompanyList.Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> conf = confAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "conf", "conf", reader)

                1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items", "items", reader)
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null and throws here; conf is checked
        // first, so a payload with only items fails on conf.
        return SXHEntranceCompanyList(
            conf = conf ?: throw Util.missingProperty("conf", "conf", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SXHEntranceCompanyList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conf")
        confAdapter.toJson(writer, value.conf)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
