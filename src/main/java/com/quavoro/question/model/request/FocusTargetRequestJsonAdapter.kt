/*
 * Serializes FocusTargetRequest as {"id": long, "stype": int} and parses it back, with Moshi
 * supplying the primitive adapters for the two values when this adapter is constructed. Parsing
 * tolerates any key order and extra keys, and builds the object only after the whole JSON object
 * is consumed; serialization writes both keys in a fixed order.
 */
package com.quavoro.question.model.request

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FocusTargetRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FocusTargetRequest>() {

    /**
     * selectName maps id to 0 and stype to 1 by their position here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "stype"
    )

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val stypeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "stype"
    )

    override fun fromJson(reader: JsonReader): FocusTargetRequest {
        var id: Long? = null
        var stype: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // The explicit null check turns a null from the delegate into an exception naming
                // both the property and the JSON key.
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    stype = stypeAdapter.fromJson(reader)
                    if (stype == null) {
                        throw Util.unexpectedNull("stype", "stype", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If id or stype never appeared, missingProperty throws; for example {"id":7} ends with an
        // error about stype.
        var result = FocusTargetRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            stype = stype ?: throw Util.missingProperty("stype", "stype", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FocusTargetRequest?) {
        // Nulls are refused here; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("stype")
        stypeAdapter.toJson(writer, value_.stype)
        writer.endObject()
    }

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(40,
            "GeneratedJsonAdapter(FocusTargetRequest)")
}
