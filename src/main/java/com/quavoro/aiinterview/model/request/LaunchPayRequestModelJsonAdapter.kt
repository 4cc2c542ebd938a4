/*
 * Converts a LaunchPayRequestModel to and from a JSON object whose keys are order_no and channel.
 * When reading, each name is matched against a prebuilt options table, both values are decoded
 * through one shared String adapter, and any other keys are skipped. A null value or a missing key
 * raises an error that names both the property and its JSON key. When writing, the model must not
 * be null, and both keys are always emitted in the same fixed order.
 */
package com.quavoro.aiinterview.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LaunchPayRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchPayRequestModel>() {
    /**
     * The selectName indices follow this order: 0 for order_no, 1 for channel, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_no", "channel")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "orderNo")

    override fun fromJson(reader: JsonReader): LaunchPayRequestModel {
        reader.beginObject()
        var orderNo: String? = null
        var channel: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                  orderNo = stringAdapter.fromJson(reader)
                    // This catches an explicit null, such as {"order_no": null}, as soon as it is
                    // read, so it is reported as unexpected null rather than as missing.
                    if (orderNo == null) {
                      throw Util.unexpectedNull("orderNo", "order_no", reader)
                    }
                }
                1 -> {
                  channel = stringAdapter.fromJson(reader)
                    if (channel == null) {
                      throw Util.unexpectedNull("channel", "channel", reader)
                    }
                }
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is consumed, so {"channel":"x"} fails here
        // as missing order_no. A repeated key just overwrites the earlier value, so the last one
        // wins.
        if (orderNo == null) {
            throw Util.missingProperty("orderNo", "order_no", reader)
        }
        if (channel == null) {
            throw Util.missingProperty("channel", "channel", reader)
        }
        return LaunchPayRequestModel(
                orderNo = orderNo,
                channel = channel
                )
    }

    override fun toJson(writer: JsonWriter, value_: LaunchPayRequestModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_no")
        stringAdapter.toJson(writer, value_.orderNo)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }

    /**
     * The 43 only sizes the buffer, and the result reads
     * GeneratedJsonAdapter(LaunchPayRequestModel).
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("LaunchPayRequestModel").append(')')
        }
}
