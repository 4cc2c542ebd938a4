/*
 * Reads and writes MyReceiveResponse, whose JSON combines two required counters with the paging
 * keys items, next and total. During a single pass, the counters are collected and later passed to
 * the constructor. The paging values are then applied to the new instance through its mutable
 * properties, each only if its key was present, so an absent key leaves the instance's own value.
 * toJson always writes all five keys.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyReceiveResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyReceiveResponse>() {
    /**
     * Each index is the branch number in fromJson, from 0 for miss_num through 4 for total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "miss_num", "unread_num", "items", "next", "total"
    )

    /**
     * Shared by miss_num, unread_num and total.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "missNum"
    )

    /**
     * Decodes the items array element by element through the adapter Moshi resolves for Receive.
     */
    private val itemsAdapter: JsonAdapter<List<MyReceiveResponse.Receive>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            MyReceiveResponse.Receive::class.java
        ), emptySet(), "items"
    )

    /**
     * Declared nullable and read without an unexpectedNull check, so next is the only string field
     * here that may come back null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "next"
    )

    override fun toString(): String = "GeneratedJsonAdapter(MyReceiveResponse)"

    override fun fromJson(reader: JsonReader): MyReceiveResponse {
        var missNum: Int? = null
        var unreadNum: Int? = null
        var items: List<MyReceiveResponse.Receive>? = null
        // These flags separate "key absent" from "key present with null": for {"items": null},
        // items_set becomes true and items is assigned null, while a missing items key leaves the
        // property untouched.
        var items_set = false
        var next: String? = null
        var next_set = false
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> missNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "missNum", "miss_num", reader
                )
                1 -> unreadNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "unreadNum", "unread_num", reader
                )
                2 -> {
                    items = itemsAdapter.fromJson(reader)
                    items_set = true
                }
                3 -> {
                    next = stringAdapter.fromJson(reader)
                    next_set = true
                }
                // A null total is rejected like the counters, but a missing total is tolerated
                // through the fallback below.
                4 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing miss_num or unread_num throws, checked in that order; the paging keys are never
        // required.
        return MyReceiveResponse(
            missNum = missNum ?: throw Util.missingProperty("missNum", "miss_num", reader),
            unreadNum = unreadNum
                ?: throw Util.missingProperty("unreadNum", "unread_num", reader)
        ).apply {
            if (items_set) {
                this.items = items
            }
            if (next_set) {
                this.next = next
            }
            // When total is absent, this keeps whatever value the object already had after
            // construction.
            this.total = total ?: this.total
        }
    }

    /**
     * Writes the current items, next and total as they are, including values that were never set
     * from JSON.
     */
    override fun toJson(writer: JsonWriter, value_: MyReceiveResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("miss_num")
        intAdapter.toJson(writer, value_.missNum)
        writer.name("unread_num")
        intAdapter.toJson(writer, value_.unreadNum)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
