/*
 * Reads and writes an Alipay model as a JSON object with one required string key, orderInfo.
 */
package com.quavoro.pay.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlipayJsonAdapter(moshi: Moshi) : JsonAdapter<Alipay>() {
    val options: JsonReader.Options = JsonReader.Options.of("orderInfo"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "orderInfo")

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(28, "GeneratedJsonAdapter(Alipay)")

    override fun fromJson(reader: JsonReader): Alipay {
        // orderInfo must be present and non-null. A JSON null raises Util.unexpectedNull while
        // reading, and an absent key raises Util.missingProperty after endObject. Unknown keys are
        // skipped, and if orderInfo repeats, the last value wins.
        var orderInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> orderInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderInfo",
                    "orderInfo", reader)
            }
        }
        reader.endObject()
        return Alipay(
            orderInfo = orderInfo ?: throw Util.missingProperty("orderInfo", "orderInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Alipay?) {
        // A null model is rejected instead of being written as JSON null; wrap with nullSafe() to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderInfo")
        stringAdapter.toJson(writer, value.orderInfo)
        writer.endObject()
    }
}
