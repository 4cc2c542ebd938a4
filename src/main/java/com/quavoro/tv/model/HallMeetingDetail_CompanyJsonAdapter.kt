/*
 * Maps a company JSON object to HallMeetingDetail.Company and back, matching keys by their index
 * in a fixed Options table. Every field is required except live_info, which goes through a nested
 * LiveInfo adapter obtained from Moshi and may be null or absent. fromJson collects values into
 * nullable locals and enforces the required fields once the object is closed. toJson writes all
 * six keys in table order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HallMeetingDetail_CompanyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HallMeetingDetail.Company>() {

    /**
     * 47 is the exact length of the text: 20 for GeneratedJsonAdapter, 25 for the nested class
     * name and 2 parentheses.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(HallMeetingDetail.Company)")
    }


    /**
     * Indices 0 to 5 here match the when branches in fromJson; "logo_url", for example, returns 4.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "is_follow",
        "is_subscribe",
        "law_name",
        "live_info",
        "logo_url",
        "uuid",
    )

    /**
     * is_follow and is_subscribe share this adapter and are read as integers, so a JSON true or
     * false in either one fails to read.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "isFollow"
    )

    /**
     * Shared by law_name, logo_url and uuid.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lawName")

    val liveInfoAdapter: JsonAdapter<HallMeetingDetail.Company.LiveInfo> =
        moshi.adapter(
            HallMeetingDetail.Company.LiveInfo::class.java,
            emptySet(),
            "liveInfo"
        )

    override fun fromJson(reader: JsonReader): HallMeetingDetail.Company {
        var isFollow: Int? = null
        var isSubscribe: Int? = null
        var lawName: String? = null
        var liveInfo: HallMeetingDetail.Company.LiveInfo? = null
        var logoUrl: String? = null
        var uuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isFollow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFollow", "is_follow", reader
                    )
                }

                1 -> {
                    isSubscribe = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSubscribe", "is_subscribe", reader
                    )
                }

                2 -> {
                    lawName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lawName", "law_name", reader
                    )
                }

                3 -> {
                    // There is no null check here: a JSON null for live_info leaves the field
                    // null, exactly as when the key is missing.
                    liveInfo = liveInfoAdapter.fromJson(reader)
                }

                4 -> {
                    logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "logoUrl", "logo_url", reader
                    )
                }

                5 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uuid", "uuid", reader
                    )
                }
            }
        }
        reader.endObject()

        // The missing-field checks run in argument order, so the first absent required key in this
        // list is the one reported.
        return HallMeetingDetail.Company(
            isFollow = isFollow
                ?: throw Util.missingProperty("isFollow", "is_follow", reader),
            isSubscribe = isSubscribe
                ?: throw Util.missingProperty("isSubscribe", "is_subscribe", reader),
            lawName = lawName
                ?: throw Util.missingProperty("lawName", "law_name", reader),
            liveInfo = liveInfo,
            logoUrl = logoUrl
                ?: throw Util.missingProperty("logoUrl", "logo_url", reader),
            uuid = uuid
                ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HallMeetingDetail.Company?) {
        // Null is refused rather than written; a caller that needs null output wraps this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("is_follow")
        intAdapter.toJson(writer, value.isFollow)
        writer.name("is_subscribe")
        intAdapter.toJson(writer, value.isSubscribe)
        writer.name("law_name")
        stringAdapter.toJson(writer, value.lawName)
        writer.name("live_info")
        liveInfoAdapter.toJson(writer, value.liveInfo)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
