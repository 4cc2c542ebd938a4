/*
 * Converts OrderRequest to and from a JSON object whose only key is goods_id, a required string
 * that maps to the goodsId property. PayApi.createOrder sends this type as its request body.
 */
package com.quavoro.pay.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("goods_id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "goodsId")

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(34, "GeneratedJsonAdapter(OrderRequest)")

    override fun fromJson(reader: JsonReader): OrderRequest {
        var goodsId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for goods_id raises Util.unexpectedNull, and an absent key raises
                // Util.missingProperty once the object ends. Any other key is skipped, so a body
                // carrying extra fields still parses.
                0 -> goodsId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsId",
                    "goods_id", reader)
            }
        }
        reader.endObject()
        return OrderRequest(
            goodsId = goodsId ?: throw Util.missingProperty("goodsId", "goods_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderRequest?) {
        // A null model throws; otherwise the output holds exactly one key, goods_id, with no other
        // fields.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("goods_id")
        stringAdapter.toJson(writer, value.goodsId)
        writer.endObject()
    }
}
