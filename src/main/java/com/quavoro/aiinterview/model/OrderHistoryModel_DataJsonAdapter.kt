/*
 * Converts OrderHistoryModel.Data to and from a JSON object with seven string fields, using Moshi.
 * fromJson matches each name against options by its index, reads the value through the shared
 * stringAdapter and clears one bit of mask0 for each field it sees. The final mask decides between
 * the plain constructor and a reflective defaults constructor, which is cached in constructorRef.
 * toJson writes the same seven names in the fixed order of options.
 */
package com.quavoro.aiinterview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderHistoryModel_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderHistoryModel.Data>() {
    /**
     * Order matters here: selectName returns a name's position in this list, so index 0 is name
     * and 6 is refundMoney. These indexes match the when branches below and the mask bits each
     * branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "orderNo",
            "realPay", "status", "totalPrice", "transactionTime", "refundMoney")

    /**
     * One String adapter, requested with no qualifier annotations, reads and writes all seven
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Filled lazily by the first fromJson call that needs the defaults constructor. Volatile makes
     * the cached reference visible across threads. Concurrent first calls may each look the
     * constructor up, and one of their writes is kept.
     */
    @Volatile
    private var constructorRef: Constructor<OrderHistoryModel.Data>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("OrderHistoryModel.Data").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderHistoryModel.Data {
        var name: String? = null
        var orderNo: String? = null
        var realPay: String? = null
        var status: String? = null
        var totalPrice: String? = null
        var transactionTime: String? = null
        var refundMoney: String? = null
        // All 32 bits start set. Reading the field at options index n clears bit n, so any bit
        // still set among the low seven marks a field that was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a known name throws instead of being stored. A
                    // repeated name overwrites the earlier value and clears the same bit again.
                    name = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    orderNo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("orderNo", "orderNo", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    realPay = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("realPay", "realPay", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    status = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    totalPrice = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalPrice", "totalPrice", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    transactionTime = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("transactionTime", "transactionTime",
                            reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    refundMoney = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("refundMoney", "refundMoney", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has only its low seven bits clear, meaning every field was present. For
        // example, reading only name and orderNo leaves mask0 at 0xfffffffc, so control falls
        // through to the reflective path with bits 2 to 6 still set.
        if (mask0 == 0xffffff80.toInt()) {
            return OrderHistoryModel.Data(
                name = name!!,
                orderNo = orderNo!!,
                realPay = realPay!!,
                status = status!!,
                totalPrice = totalPrice!!,
                transactionTime = transactionTime!!,
                refundMoney = refundMoney!!,
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
                OrderHistoryModel.Data::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The seven values are passed, with null for any not read, followed by mask0 so the
        // constructor can tell which arguments were absent, and null for the marker parameter.
        return localConstructor.newInstance(
            name,
            orderNo,
            realPay,
            status,
            totalPrice,
            transactionTime,
            refundMoney,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, data: OrderHistoryModel.Data?) {
        // A null top-level value is rejected here; callers who need null output must wrap the
        // adapter as the message says.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven fields are always written, in options order, no matter which ones were present
        // when the object was read.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, data.name)
        writer.name("orderNo")
        stringAdapter.toJson(writer, data.orderNo)
        writer.name("realPay")
        stringAdapter.toJson(writer, data.realPay)
        writer.name("status")
        stringAdapter.toJson(writer, data.status)
        writer.name("totalPrice")
        stringAdapter.toJson(writer, data.totalPrice)
        writer.name("transactionTime")
        stringAdapter.toJson(writer, data.transactionTime)
        writer.name("refundMoney")
        stringAdapter.toJson(writer, data.refundMoney)
        writer.endObject()
    }
}
