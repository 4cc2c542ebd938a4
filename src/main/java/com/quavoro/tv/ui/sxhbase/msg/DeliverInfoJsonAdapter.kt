/*
 * Converts DeliverInfo to and from a JSON object with the keys intern_name, student_name and
 * is_appointment through Moshi. fromJson matches each key by its index in options, fills three
 * nullable locals, then builds the object. toJson writes the three fields in a fixed order through
 * the shared string and int adapters.
 */
package com.quavoro.tv.ui.sxhbase.msg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliverInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliverInfo>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is intern_name, 1 is
     * student_name and 2 is is_appointment.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "intern_name", "student_name", "is_appointment"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "internName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "isAppointment")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DeliverInfo").append(')') }

    /**
     * An explicit JSON null for a key throws unexpectedNull at once, while a key absent from the
     * object throws missingProperty after endObject. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): DeliverInfo {
        var internName: String? = null
        var studentName: String? = null
        var isAppointment: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> internName = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("internName", "intern_name", reader)

                1 -> studentName = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("studentName", "student_name", reader)

                2 -> isAppointment = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("isAppointment", "is_appointment", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliverInfo(
            internName = internName ?: throw Util.missingProperty("internName", "intern_name",
                reader),
            studentName = studentName ?: throw Util.missingProperty("studentName", "student_name",
                reader),
            isAppointment = isAppointment ?: throw Util.missingProperty("isAppointment",
                "is_appointment", reader)
        )
    }

    /**
     * These key names are written literally and must stay in step with options so that output
     * reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: DeliverInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intern_name")
        stringAdapter.toJson(writer, value.internName)
        writer.name("student_name")
        stringAdapter.toJson(writer, value.studentName)
        writer.name("is_appointment")
        intAdapter.toJson(writer, value.isAppointment)
        writer.endObject()
    }
}
