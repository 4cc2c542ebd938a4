/*
 * Converts DeliverInfo to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson loops over the keys, collects the six string values into nullable locals, and builds
 * the data class once the object is closed. Every property is required, so no default mask or
 * reflective constructor is needed. toJson writes the six keys in the same fixed order.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliverInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliverInfo>() {
    /**
     * selectName returns the position in this list, so the indices 0 to 5 in fromJson must follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "company_name",
        "company_uuid",
        "intern_name",
        "intern_uuid",
        "student_name",
        "student_uuid"
    )
    /**
     * Shared by all six properties for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyName")

    override fun fromJson(reader: JsonReader): DeliverInfo {
        var companyName: String? = null
        var companyUuid: String? = null
        var internName: String? = null
        var internUuid: String? = null
        var studentName: String? = null
        var studentUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options yields -1, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, including nested arrays or objects,
                    // which leaves the reader at the next name.
                    reader.skipValue()
                }
                // A JSON null here throws at once, naming both the Kotlin property and the JSON
                // key.
                0 -> {
                    companyName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                }
                1 -> {
                    companyUuid =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                }
                2 -> {
                    internName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internName", "intern_name", reader)
                }
                3 -> {
                    internUuid =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internUuid", "intern_uuid", reader)
                }
                4 -> {
                    studentName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("studentName", "student_name", reader)
                }
                5 -> {
                    studentUuid =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("studentUuid", "student_uuid", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object has been read, and the arguments
        // are checked in written order. For example, an object with only company_name fails on
        // companyUuid.
        return DeliverInfo(
            companyName =
                companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
            companyUuid =
                companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
            internName = internName ?: throw Util.missingProperty("internName", "intern_name", reader),
            internUuid = internUuid ?: throw Util.missingProperty("internUuid", "intern_uuid", reader),
            studentName =
                studentName ?: throw Util.missingProperty("studentName", "student_name", reader),
            studentUuid =
                studentUuid ?: throw Util.missingProperty("studentUuid", "student_uuid", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null; the nullSafe wrapper named in the
     * message handles that case.
     */
    override fun toJson(writer: JsonWriter, value: DeliverInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("intern_name")
        stringAdapter.toJson(writer, value.internName)
        writer.name("intern_uuid")
        stringAdapter.toJson(writer, value.internUuid)
        writer.name("student_name")
        stringAdapter.toJson(writer, value.studentName)
        writer.name("student_uuid")
        stringAdapter.toJson(writer, value.studentUuid)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length of the result: 21 + 11 + 1 characters.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(")
                .append("DeliverInfo")
                .append(')')
        }
    }
}
