/*
 * Converts PayRequest to and from a JSON object with the keys "order_no" and "channel", reading
 * and writing both values through one shared String adapter. fromJson gathers the fields in a loop
 * and uses a bit mask to record whether channel appeared. If it did, the primary constructor is
 * called; if not, a reflected constructor taking a mask and a marker is used, and it is cached
 * after the first lookup. toJson always writes both keys in the same order.
 */
package com.quavoro.pay.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PayRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PayRequest>() {
    /**
     * selectName returns 0 for "order_no", 1 for "channel" and -1 for any other name, which
     * matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_no", "channel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "orderNo")

    @Volatile
    private var cachedConstructor: Constructor<PayRequest>? = null

    override fun fromJson(reader: JsonReader): PayRequest {
        var orderNo: String? = null
        var channel: String? = null
        reader.beginObject()
        // All bits start set; reading channel clears bit 2 (value 4), so -1 and -5 gives -5.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderNo = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than treated as absent.
                    if (orderNo == null) {
                        throw Util.unexpectedNull("orderNo", "order_no", reader)
                    }
                }
                1 -> {
                    channel = stringAdapter.fromJson(reader)
                    if (channel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -5 means channel was read, so both fields can go straight to the primary constructor; a
        // missing orderNo still throws.
        if (mask0 == -5) {
            return PayRequest(
                orderNo = orderNo ?: throw Util.missingProperty("orderNo", "order_no", reader),
                channel = channel as String
            )
        } else {
            // Reached only when channel was absent: mask0 is still -1, so bit 2 is set and channel
            // is passed as null with that bit marking it for its default value.
            val localConstructor: Constructor<PayRequest> = this.cachedConstructor ?:
                PayRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                orderNo ?: throw Util.missingProperty("orderNo", "order_no", reader),
                0,
                channel,
                mask0,
                null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PayRequest?) {
        // Nulls are rejected; callers must wrap the adapter with nullSafe.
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

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(32, "GeneratedJsonAdapter(PayRequest)")
}
