/*
 * Converts a LiveState to and from a JSON object of seven string members. fromJson reads the
 * members in whatever order they come, matches each name to an index in options, and stores its
 * value in a local using the one shared String adapter. Only after the object is closed does it
 * check that every local was set. toJson writes all seven members back in one fixed order under
 * the same names.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveState>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * branches 0 to 6 in fromJson. Reordering one without the other puts values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_logo",
        "company_name", "company_uuid", "hr_name", "hr_uuid", "room_no", "state")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "companyLogo")

    override fun fromJson(reader: JsonReader): LiveState {
        var companyLogo: String? = null
        var companyName: String? = null
        var companyUuid: String? = null
        var hrName: String? = null
        var hrUuid: String? = null
        var roomNo: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options yields -1, and skipName and skipValue then drop that member
            // and its whole value, even a nested object. A name seen twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here at once. An absent member is only caught after
                // the loop.
                0 -> companyLogo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyLogo", "company_logo", reader)
                1 -> companyName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                2 -> companyUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                3 -> hrName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hrName", "hr_name", reader)
                4 -> hrUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hrUuid", "hr_uuid", reader)
                5 -> roomNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("roomNo", "room_no", reader)
                6 -> state = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
            }
        }
        reader.endObject()
        // A still-null local means its member never appeared, and the first such field in
        // constructor order is reported. For example, an object holding only room_no and state
        // fails on companyLogo.
        return LiveState(
                companyLogo = companyLogo ?: throw Util.missingProperty("companyLogo", "company_logo",
                        reader),
                companyName = companyName ?: throw Util.missingProperty("companyName", "company_name",
                        reader),
                companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid",
                        reader),
                hrName = hrName ?: throw Util.missingProperty("hrName", "hr_name", reader),
                hrUuid = hrUuid ?: throw Util.missingProperty("hrUuid", "hr_uuid", reader),
                roomNo = roomNo ?: throw Util.missingProperty("roomNo", "room_no", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveState?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Members go out in the same order as options, not in the order they were read.
        writer.beginObject()
        writer.name("company_logo")
        stringAdapter.toJson(writer, value.companyLogo)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("hr_name")
        stringAdapter.toJson(writer, value.hrName)
        writer.name("hr_uuid")
        stringAdapter.toJson(writer, value.hrUuid)
        writer.name("room_no")
        stringAdapter.toJson(writer, value.roomNo)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    /**
     * 31 is the exact length of the result: 21 for the prefix, 9 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LiveState").append(')')
    }
}
