/*
 * Converts the meeting-detail JSON object to and from HallMeetingDetail by matching snake_case
 * keys against a fixed Options table. The nested adapters are obtained once from the supplied
 * Moshi at construction: a list adapter for companies, an object adapter for the config user, and
 * primitive adapters that several fields share. fromJson gathers each key into a nullable local
 * and builds the object only after the whole JSON object has been consumed. toJson writes every
 * property back under the same keys, in the same order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HallMeetingDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HallMeetingDetail>() {

    /**
     * The capacity of 39 is the exact length of the appended text (20 for GeneratedJsonAdapter, 17
     * for the class name and 2 parentheses), so the builder never has to grow.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(HallMeetingDetail)")
    }

    /**
     * A key's position here is the index that selectName returns, and fromJson's when branches
     * rely on it: "room_no" gives 4 and "user_total" gives 8. Reordering or inserting a key
     * without renumbering the branches puts values into the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "company_list",
        "config_user_info",
        "end_time",
        "id",
        "room_no",
        "start_time",
        "state_code",
        "title",
        "user_total",
    )

    val companyListAdapter: JsonAdapter<List<HallMeetingDetail.Company>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HallMeetingDetail.Company::class.java),
            emptySet(),
            "companyList"
        )

    val configUserInfoAdapter: JsonAdapter<HallMeetingDetail.ConfigUserInfo> =
        moshi.adapter(
            HallMeetingDetail.ConfigUserInfo::class.java,
            emptySet(),
            "configUserInfo"
        )

    /**
     * This one Int adapter serves end_time, id, state_code and user_total. end_time is read as an
     * Int while start_time uses the Long adapter, so an end_time outside the Int range fails to
     * parse.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "endTime"
    )

    /**
     * Shared by room_no and title.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "roomNo")

    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startTime")

    override fun fromJson(reader: JsonReader): HallMeetingDetail {
        var companyList: List<HallMeetingDetail.Company>? = null
        var configUserInfo: HallMeetingDetail.ConfigUserInfo? = null
        var endTime: Int? = null
        var id: Int? = null
        var roomNo: String? = null
        var startTime: Long? = null
        var stateCode: Int? = null
        var title: String? = null
        var userTotal: Int? = null

        reader.beginObject()
        // Keys may arrive in any order. A repeated key overwrites the earlier value held in its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects or
                    // arrays included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null is rejected here at once. An absent
                    // key is caught only later, by missingProperty.
                    companyList = companyListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "companyList", "company_list", reader
                    )
                }

                1 -> {
                    // This is the only optional field here: a JSON null or a missing key both
                    // leave configUserInfo null, with no error.
                    configUserInfo = configUserInfoAdapter.fromJson(reader)
                }

                2 -> {
                    endTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endTime", "end_time", reader
                    )
                }

                3 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                4 -> {
                    roomNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "roomNo", "room_no", reader
                    )
                }

                5 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startTime", "start_time", reader
                    )
                }

                6 -> {
                    stateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stateCode", "state_code", reader
                    )
                }

                7 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }

                8 -> {
                    userTotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userTotal", "user_total", reader
                    )
                }
            }
        }
        reader.endObject()

        // Required fields are checked in argument order, so if company_list and title are both
        // absent, the error names company_list. The reader has already consumed the entire object
        // by this point.
        return HallMeetingDetail(
            companyList = companyList
                ?: throw Util.missingProperty("companyList", "company_list", reader),
            configUserInfo = configUserInfo,
            endTime = endTime
                ?: throw Util.missingProperty("endTime", "end_time", reader),
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            roomNo = roomNo
                ?: throw Util.missingProperty("roomNo", "room_no", reader),
            startTime = startTime
                ?: throw Util.missingProperty("startTime", "start_time", reader),
            stateCode = stateCode
                ?: throw Util.missingProperty("stateCode", "state_code", reader),
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            userTotal = userTotal
                ?: throw Util.missingProperty("userTotal", "user_total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HallMeetingDetail?) {
        // Null cannot be written directly. A caller that needs null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("company_list")
        companyListAdapter.toJson(writer, value.companyList)
        writer.name("config_user_info")
        // configUserInfo may be null. It is passed to the nested adapter as it is, and the key is
        // still written.
        configUserInfoAdapter.toJson(writer, value.configUserInfo)
        writer.name("end_time")
        intAdapter.toJson(writer, value.endTime)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("room_no")
        stringAdapter.toJson(writer, value.roomNo)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("state_code")
        intAdapter.toJson(writer, value.stateCode)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("user_total")
        intAdapter.toJson(writer, value.userTotal)
        writer.endObject()
    }
}
