/*
 * Converts RequestLog.Dns to and from a JSON object with a single address_list key holding a list
 * of strings. fromJson records in one mask bit whether that key was seen. If the key is absent, it
 * builds the object through the reflective defaults constructor so that the list takes its
 * declared default.
 */
package com.quavoro.base

import com.quavoro.base.RequestLog.Dns
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestLog_DnsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Dns>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address_list")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter for a
     * list of strings rather than a raw list.
     */
    private val addressListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "addressList")

    @Volatile
    private var constructorCache: Constructor<Dns>? = null

    override fun fromJson(reader: JsonReader): Dns {
        var addressList: List<String>? = null
        // Bit 0 is cleared once address_list is read, so a value of 0xfffffffe after the loop
        // means the key was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null list is rejected here rather than replaced by the default,
                    // which applies only when the key is absent.
                    addressList = addressListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("addressList", "address_list", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            Dns(
                    addressList = addressList as List<String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Dns> = this.constructorCache
                    ?: Dns::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorCache = it }
            // Reached only when address_list was absent, so addressList is null and mask0 is still
            // -1, whose set bit 0 tells the constructor to use its default.
            localConstructor.newInstance(
                addressList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Dns?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_list")
        addressListAdapter.toJson(writer, value_.addressList)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the text: 21 for the prefix, 14 for RequestLog.Dns and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RequestLog.Dns").append(')')
    }
}
