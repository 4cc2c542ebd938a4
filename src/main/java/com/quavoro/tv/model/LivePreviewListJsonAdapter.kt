/*
 * Converts LivePreviewList to and from a JSON object whose only required key, items, holds an
 * array of LivePreviewInfo. The list adapter handles the array and each element, while this class
 * only locates the key and enforces that it is present and non-null.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LivePreviewListJsonAdapter(moshi: Moshi) : JsonAdapter<LivePreviewList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    /**
     * The parameterized List<LivePreviewInfo> type makes Moshi return a collection adapter that
     * decodes each element with the adapter it finds for LivePreviewInfo; an empty array gives an
     * empty list, not an error.
     */
    private val itemsAdapter: JsonAdapter<List<LivePreviewInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LivePreviewInfo::class.java), emptySet(), "items")
    override fun fromJson(reader: JsonReader): LivePreviewList {
        reader.beginObject()
        var items: List<LivePreviewInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()
        return LivePreviewList(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: LivePreviewList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(LivePreviewList)"
}
