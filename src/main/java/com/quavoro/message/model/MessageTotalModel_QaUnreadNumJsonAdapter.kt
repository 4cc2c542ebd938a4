/*
 * Converts a QaUnreadNum to and from a JSON object with the five integer keys total, answer,
 * praise, focus and system. fromJson walks the object and puts each key's value into its own
 * nullable local. It builds the model only after the object closes, so every key must appear and
 * none may be null. toJson writes the same five keys in a fixed order, so its output reads back to
 * an equal object.
 */
package com.quavoro.message.model

import com.quavoro.message.model.MessageTotalModel.QaUnreadNum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageTotalModel_QaUnreadNumJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QaUnreadNum>() {

    /**
     * The index of each name here is the number selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "answer", "praise",
        "focus", "system")

    /**
     * This one Int adapter reads and writes all five fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "total")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("MessageTotalModel.QaUnreadNum").append(')')
    }

    override fun fromJson(reader: JsonReader): QaUnreadNum {
        var total: Int? = null
        var answer: Int? = null
        var praise: Int? = null
        var focus: Int? = null
        var system: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null throws at once rather than
            // waiting for the missing-key check below.
            when (reader.selectName(options)) {
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                1 -> answer = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
                        "answer", reader)
                2 -> praise = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("praise",
                        "praise", reader)
                3 -> focus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("focus",
                        "focus", reader)
                4 -> system = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system",
                        "system", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"total":3,"answer":1} the loop ends with praise still null, so construction throws
        // missingProperty for praise before focus or system are checked.
        return QaUnreadNum(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
            praise = praise ?: throw Util.missingProperty("praise", "praise", reader),
            focus = focus ?: throw Util.missingProperty("focus", "focus", reader),
            system = system ?: throw Util.missingProperty("system", "system", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: QaUnreadNum?) {
        // Null is rejected rather than written as JSON null; the message points callers to
        // nullSafe() when they need a null written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("answer")
        intAdapter.toJson(writer, value_.answer)
        writer.name("praise")
        intAdapter.toJson(writer, value_.praise)
        writer.name("focus")
        intAdapter.toJson(writer, value_.focus)
        writer.name("system")
        intAdapter.toJson(writer, value_.system)
        writer.endObject()
    }
}
