/*
 * Converts Refunds to and from a JSON object with the keys "data", "has_more", "object" and "url".
 * fromJson accepts the keys in any order, skips unknown keys and rejects explicit nulls. After the
 * object closes, it throws for any of the four keys that never appeared. One String adapter serves
 * both "object" and "url". toJson always writes all four keys in that order.
 */
package com.quavoro.pay.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RefundsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Refunds>() {
    /**
     * Indices 0 to 3 from selectName follow this order and pick the when branch; -1 means an
     * unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "has_more", "object", "url")

    /**
     * The element type is Any, so list elements are decoded with no model class, and elements may
     * be null.
     */
    private val listAdapter: JsonAdapter<List<Any?>> = moshi.adapter<List<Any?>>(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "hasMore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "objectX")

    override fun fromJson(reader: JsonReader): Refunds {
        // Each local stays null until its key is read, so null after the loop means the key was
        // missing.
        var data_: List<Any?>? = null
        var hasMore: Boolean? = null
        var objectX: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    data_ = listAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "has_more", reader)
                    }
                }
                2 -> {
                    objectX = stringAdapter.fromJson(reader)
                    if (objectX == null) {
                        throw Util.unexpectedNull("objectX", "object", reader)
                    }
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so when both "data" and "url" are missing, the
        // error names "data".
        return Refunds(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "has_more", reader),
            objectX = objectX ?: throw Util.missingProperty("objectX", "object", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: Refunds?) {
        // Nulls are rejected here; callers wrap the adapter with nullSafe to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value_.data)
        writer.name("has_more")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("object")
        stringAdapter.toJson(writer, value_.objectX)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(29, "GeneratedJsonAdapter(Refunds)")
}
