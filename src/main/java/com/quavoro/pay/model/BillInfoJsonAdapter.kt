/*
 * Maps BillInfo to and from a JSON object with two required string keys, order_no and status. One
 * String adapter serves both keys.
 */
package com.quavoro.pay.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BillInfo>() {
    /**
     * Index 0 is order_no and index 1 is status, which matches the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("order_no", "status")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "orderNo")

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(30, "GeneratedJsonAdapter(BillInfo)")

    override fun fromJson(reader: JsonReader): BillInfo {
        var orderNo: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key raises Util.unexpectedNull at once; unknown keys are
                // skipped, and a repeated key keeps its last value.
                0 -> orderNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderNo", "order_no", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is read, order_no first, so an object
        // holding only status fails naming orderNo and order_no.
        return BillInfo(
            orderNo = orderNo ?: throw Util.missingProperty("orderNo", "order_no", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BillInfo?) {
        // A null model throws rather than producing JSON null; otherwise order_no is written, then
        // status.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("order_no")
        stringAdapter.toJson(writer, value.orderNo)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
