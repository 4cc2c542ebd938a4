/*
 * Converts OrderStatus, which holds one required status string, to and from JSON.
 * PayApi.getOrderStatus returns it inside an AppResponse.
 */
package com.quavoro.pay.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStatusJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatus>() {
    val options: JsonReader.Options = JsonReader.Options.of("status")
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): OrderStatus {
        reader.beginObject()
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null raises Util.unexpectedNull, and an absent status raises
                // Util.missingProperty after endObject. Unknown keys are skipped, and a repeated
                // status keeps its last value.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        return OrderStatus(status = status ?: throw Util.missingProperty("status", "status", reader))
    }

    override fun toJson(writer: JsonWriter, value: OrderStatus?) {
        // A null model throws rather than being written as JSON null; wrap with nullSafe() when
        // null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(33, "GeneratedJsonAdapter(OrderStatus)")
}
