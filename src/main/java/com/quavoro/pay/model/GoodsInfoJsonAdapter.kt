/*
 * Converts GoodsInfo to and from a JSON object with three required string keys, amount, id and
 * name. All three are read and written through one String adapter.
 */
package com.quavoro.pay.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsInfo>() {
    val options: JsonReader.Options = JsonReader.Options.of("amount", "id", "name")

    /**
     * Moshi's String adapter reads with JsonReader.nextString, which also accepts a JSON number,
     * so an amount of 9.9 becomes the string "9.9"; toJson then writes it back as a JSON string.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "amount")

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(31, "GeneratedJsonAdapter(GoodsInfo)")

    override fun fromJson(reader: JsonReader): GoodsInfo {
        var amount: String? = null
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each key rejects a JSON null at once with Util.unexpectedNull. Unknown keys are
                // skipped, and a repeated key keeps its last value.
                0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                    "amount", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in the order amount, id, name, so an object holding only id
        // reports amount as missing.
        return GoodsInfo(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GoodsInfo?) {
        // A null model is rejected rather than written as JSON null; wrap with nullSafe() when
        // null output is needed.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
