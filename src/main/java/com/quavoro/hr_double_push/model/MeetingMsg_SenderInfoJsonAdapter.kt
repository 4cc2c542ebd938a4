/*
 * Converts MeetingMsg.SenderInfo to and from JSON with Moshi. Reading matches names against a
 * seven-key option table. Six string fields are required and fail on either an explicit null or a
 * missing key, while tag is optional and may be null. Because no field depends on a constructor
 * default, the primary constructor is always used and no bit mask is tracked. Writing emits all
 * seven keys in a fixed order.
 */
package com.quavoro.hr_double_push.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeetingMsg_SenderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MeetingMsg.SenderInfo>() {

    /**
     * selectName returns indices in this order, for example "uid" is 3, and the when in fromJson
     * depends on that.
     */
    private val options = JsonReader.Options.of("avatar", "company", "school", "uid", "username", "company_uuid", "tag")
    /**
     * It is shared by all six required fields, and fromJson turns each null it returns into an
     * unexpectedNull error.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "avatar")
    /**
     * Separate adapter for tag, the only field whose null is stored rather than rejected.
     */
    private val tagAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "tag")

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(43, "GeneratedJsonAdapter(MeetingMsg.SenderInfo)")

    override fun fromJson(reader: JsonReader): MeetingMsg.SenderInfo {
        var avatar: String? = null
        var company: String? = null
        var school: String? = null
        var uid: String? = null
        var username: String? = null
        var companyUuid: String? = null
        var tag: String? = null

        // This adapter opens the object itself and closes it after the loop, so the reader must be
        // positioned at the start of an object.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For example, {"avatar": null} throws here, before any later key is read.
                0 -> avatar = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                1 -> company = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("company", "company", reader)
                2 -> school = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("school", "school", reader)
                3 -> uid = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)
                4 -> username = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                5 -> companyUuid = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                6 -> tag = tagAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so with both school and uid missing, the error names
        // school.
        return MeetingMsg.SenderInfo(
            avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            company ?: throw Util.missingProperty("company", "company", reader),
            school ?: throw Util.missingProperty("school", "school", reader),
            uid ?: throw Util.missingProperty("uid", "uid", reader),
            username ?: throw Util.missingProperty("username", "username", reader),
            companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
            tag
        )
    }


    /**
     * Every field goes through the adapter fromJson reads it with, so the output can be read back
     * by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: MeetingMsg.SenderInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)
        writer.name("school")
        nullableStringAdapter.toJson(writer, value_.school)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("company_uuid")
        nullableStringAdapter.toJson(writer, value_.companyUuid)
        writer.name("tag")
        tagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
