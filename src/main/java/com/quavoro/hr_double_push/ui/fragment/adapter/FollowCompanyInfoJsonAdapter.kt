/*
 * Reads and writes FollowCompanyInfo as a JSON object of five string keys through one shared
 * String adapter. fromJson gathers the keys in any order into nullable locals and skips unknown
 * ones, then builds the object only after endObject. toJson writes the five keys in a fixed order.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FollowCompanyInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowCompanyInfo>() {
    /**
     * Position in this list is the index selectName returns, from 0 for follow_com_name to 4 for
     * follower_uid, so reordering it without the when branches would fill the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("follow_com_name",
            "follow_com_uuid", "follower_name", "follower_school", "follower_uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "followComName")

    public override fun fromJson(reader: JsonReader): FollowCompanyInfo {
        var followComName: String? = null
        var followComUuid: String? = null
        var followerName: String? = null
        var followerSchool: String? = null
        var followerUid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with a JsonDataException naming both the
                // property and the key, before the missing-key check is ever reached.
                0 -> followComName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("followComName", "follow_com_name", reader)
                1 -> followComUuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("followComUuid", "follow_com_uuid", reader)
                2 -> followerName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("followerName", "follower_name", reader)
                3 -> followerSchool = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("followerSchool", "follower_school", reader)
                4 -> followerUid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("followerUid", "follower_uid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName gave -1 for an unrecognized key, so its name and whole value,
                    // even a nested object or array, are consumed to keep the reader aligned on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its slot null, and the first such slot in constructor order
        // throws a missing-property error; for example {"follow_com_name":"A"} fails on
        // followComUuid.
        return FollowCompanyInfo(
            followComName = followComName ?: throw
                    Util.missingProperty("followComName", "follow_com_name", reader),
            followComUuid = followComUuid ?: throw
                    Util.missingProperty("followComUuid", "follow_com_uuid", reader),
            followerName = followerName ?: throw Util.missingProperty("followerName",
                    "follower_name", reader),
            followerSchool = followerSchool ?: throw
                    Util.missingProperty("followerSchool", "follower_school", reader),
            followerUid = followerUid ?: throw Util.missingProperty("followerUid",
                    "follower_uid", reader)
        )
    }

    /**
     * This adapter is not null-safe, so a null value is rejected rather than written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: FollowCompanyInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("follow_com_name")
        stringAdapter.toJson(writer, value_.followComName)
        writer.name("follow_com_uuid")
        stringAdapter.toJson(writer, value_.followComUuid)
        writer.name("follower_name")
        stringAdapter.toJson(writer, value_.followerName)
        writer.name("follower_school")
        stringAdapter.toJson(writer, value_.followerSchool)
        writer.name("follower_uid")
        stringAdapter.toJson(writer, value_.followerUid)
        writer.endObject()
    }

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(FollowCompanyInfo)": 21 + 17 + 1 characters.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("FollowCompanyInfo").append(')') }
}
