/*
 * Converts the live-session object held inside a company to HallMeetingDetail.Company.LiveInfo and
 * back. The two times and the live id go through one Long adapter, the state through an Int
 * adapter, and begin_time_desc through a list-of-strings adapter built with Types. room_no is the
 * only optional property. Every other key must be present and non-null: a null is checked as each
 * key is read, and a missing key after the object closes. toJson writes the seven keys in Options
 * order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HallMeetingDetail_Company_LiveInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HallMeetingDetail.Company.LiveInfo>() {

    /**
     * 56 matches the text length: 20 for GeneratedJsonAdapter, 34 for the class path and 2
     * parentheses.
     */
    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(HallMeetingDetail.Company.LiveInfo)")
    }

    /**
     * begin_time_desc sits last at index 6, out of alphabetical order, so its branch is 6. Keep
     * this list and the when branches aligned.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "begin_time",
        "end_time",
        "live_id",
        "live_type",
        "room_no",
        "state_code",
        "begin_time_desc",
    )

    /**
     * Serves begin_time, end_time and live_id, so all three accept values beyond the Int range.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "beginTime"
    )

    /**
     * live_type and room_no get separate String adapters from the same lookup. Whether each one is
     * required or optional is decided in fromJson, not by these adapters.
     */
    val liveTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "liveType")

    val roomNoAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "roomNo")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "stateCode"
    )

    /**
     * begin_time_desc must be a JSON array of strings. An empty array yields an empty list and is
     * accepted; a null array is rejected.
     */
    val listAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "beginTimeDesc"
    )

    override fun fromJson(reader: JsonReader): HallMeetingDetail.Company.LiveInfo {
        var beginTime: Long? = null
        var endTime: Long? = null
        var liveId: Long? = null
        var liveType: String? = null
        var roomNo: String? = null
        var stateCode: Int? = null
        var beginTimeDesc: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    beginTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "beginTime", "begin_time", reader
                    )
                }

                1 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endTime", "end_time", reader
                    )
                }

                2 -> {
                    liveId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "liveId", "live_id", reader
                    )
                }

                3 -> {
                    liveType = liveTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "liveType", "live_type", reader
                    )
                }

                4 -> {
                    // A JSON null and a missing room_no both leave roomNo null.
                    roomNo = roomNoAdapter.fromJson(reader)
                }

                5 -> {
                    stateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stateCode", "state_code", reader
                    )
                }

                6 -> {
                    beginTimeDesc = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "beginTimeDesc", "begin_time_desc", reader
                    )
                }
            }
        }
        reader.endObject()

        // beginTime and endTime are not compared with each other, so they are stored in whatever
        // order they arrive.
        return HallMeetingDetail.Company.LiveInfo(
            beginTime = beginTime
                ?: throw Util.missingProperty("beginTime", "begin_time", reader),
            endTime = endTime
                ?: throw Util.missingProperty("endTime", "end_time", reader),
            liveId = liveId
                ?: throw Util.missingProperty("liveId", "live_id", reader),
            liveType = liveType
                ?: throw Util.missingProperty("liveType", "live_type", reader),
            roomNo = roomNo,
            stateCode = stateCode
                ?: throw Util.missingProperty("stateCode", "state_code", reader),
            beginTimeDesc = beginTimeDesc
                ?: throw Util.missingProperty("beginTimeDesc", "begin_time_desc", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HallMeetingDetail.Company.LiveInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("begin_time")
        longAdapter.toJson(writer, value.beginTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("live_id")
        longAdapter.toJson(writer, value.liveId)
        writer.name("live_type")
        liveTypeAdapter.toJson(writer, value.liveType)
        writer.name("room_no")
        // roomNo may be null here, and the room_no key is written anyway.
        roomNoAdapter.toJson(writer, value.roomNo)
        writer.name("state_code")
        intAdapter.toJson(writer, value.stateCode)
        writer.name("begin_time_desc")
        listAdapter.toJson(writer, value.beginTimeDesc)
        writer.endObject()
    }
}
