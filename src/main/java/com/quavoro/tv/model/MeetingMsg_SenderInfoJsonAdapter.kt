/*
 * Converts sender JSON objects to MeetingMsg.SenderInfo and back with Moshi. fromJson collects
 * seven keys into nullable locals and rejects explicit nulls for the six required ones as they are
 * read. After the object ends, it reports the first required key that never appeared; only tag may
 * be null or absent. toJson writes all seven keys in a fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeetingMsg_SenderInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MeetingMsg.SenderInfo>() {
    /**
     * Index order here must match the when branches in fromJson; unlisted keys map to -1 and are
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar",
        "company",
        "school",
        "uid",
        "username",
        "company_uuid",
        "tag",
    )

    /**
     * Typed as nullable even though it serves the six required fields, so a JSON null comes back
     * as null and each caller turns it into unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "avatar",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tag",
    )

    override fun fromJson(reader: JsonReader): MeetingMsg.SenderInfo {
        reader.beginObject()

        var avatar: String? = null
        var company: String? = null
        var school: String? = null
        var uid: String? = null
        var username: String? = null
        var companyUuid: String? = null
        var tag: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume the unmatched name, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    avatar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                }

                1 -> {
                    company = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("company", "company", reader)
                }

                2 -> {
                    school = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("school", "school", reader)
                }

                3 -> {
                    uid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uid", "uid", reader)
                }

                4 -> {
                    username = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("username", "username", reader)
                }

                5 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                }

                // Only tag accepts a JSON null; if absent, it stays null and is passed to the
                // constructor as is.
                6 -> tag = nullableStringAdapter.fromJson(reader)

                else -> {}
            }
        }
        reader.endObject()

        // Checked in this order, so an object missing both uid and company reports company first;
        // the checks also let the compiler smart-cast the locals to String below.
        if (avatar == null) throw Util.missingProperty("avatar", "avatar", reader)
        if (company == null) throw Util.missingProperty("company", "company", reader)
        if (school == null) throw Util.missingProperty("school", "school", reader)
        if (uid == null) throw Util.missingProperty("uid", "uid", reader)
        if (username == null) throw Util.missingProperty("username", "username", reader)
        if (companyUuid == null) throw Util.missingProperty("companyUuid", "company_uuid", reader)

        return MeetingMsg.SenderInfo(
            avatar = avatar,
            company = company,
            school = school,
            uid = uid,
            username = username,
            companyUuid = companyUuid,
            tag = tag,
        )
    }

    /**
     * A non-null value is required; the same delegates as fromJson write each property, and
     * JsonWriter drops a null tag unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: MeetingMsg.SenderInfo?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()

        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)

        writer.name("company")
        stringAdapter.toJson(writer, value_.company)

        writer.name("school")
        stringAdapter.toJson(writer, value_.school)

        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)

        writer.name("username")
        stringAdapter.toJson(writer, value_.username)

        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)

        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)

        writer.endObject()
    }

    /**
     * Fixed label for logs; 43 is only the builder's starting capacity.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(MeetingMsg.SenderInfo)") }
}
