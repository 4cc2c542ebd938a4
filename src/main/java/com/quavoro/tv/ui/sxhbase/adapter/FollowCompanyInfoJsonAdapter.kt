/*
 * Reads and writes FollowCompanyInfo as a JSON object with five string keys. fromJson matches each
 * key against a fixed options table, skips unknown keys and rejects explicit nulls. Once the
 * object ends, it fails if any of the five keys never appeared. toJson writes the same five keys
 * in a fixed order and refuses a null value.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FollowCompanyInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FollowCompanyInfo>() {
    /**
     * selectName returns a key's position in this list, or -1, so the order here must match the
     * indices 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("follow_com_name", "follow_com_uuid",
            "follower_name", "follower_school", "follower_uid")

    /**
     * One String adapter is shared by all five fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "followComName")

    /**
     * The capacity of 39 is the exact length: "GeneratedJsonAdapter(" is 21 characters,
     * "FollowCompanyInfo" is 17 and ")" is 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FollowCompanyInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): FollowCompanyInfo {
        reader.beginObject()
        var followComName: String? = null
        var followComUuid: String? = null
        var followerName: String? = null
        var followerSchool: String? = null
        var followerUid: String? = null
        // If a key appears twice, the later value overwrites the earlier one; an explicit JSON
        // null throws at once rather than counting as missing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> followComName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followComName",
                        "follow_com_name", reader)
                1 -> followComUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followComUuid",
                        "follow_com_uuid", reader)
                2 -> followerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followerName",
                        "follower_name", reader)
                3 -> followerSchool = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "followerSchool", "follower_school", reader)
                4 -> followerUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followerUid",
                        "follower_uid", reader)
            }
        }
        reader.endObject()
        // Each check runs after endObject, so for example an object lacking follower_uid is read
        // completely and then throws missingProperty naming that field.
        return FollowCompanyInfo(
                followComName = followComName ?: throw Util.missingProperty("followComName", "follow_com_name",
                        reader),
                followComUuid = followComUuid ?: throw Util.missingProperty("followComUuid", "follow_com_uuid",
                        reader),
                followerName = followerName ?: throw Util.missingProperty("followerName", "follower_name", reader),
                followerSchool = followerSchool ?: throw Util.missingProperty("followerSchool", "follower_school",
                        reader),
                followerUid = followerUid ?: throw Util.missingProperty("followerUid", "follower_uid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FollowCompanyInfo?) {
        // A null value throws; callers that need to write null must wrap this adapter in
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and every field is always
        // written.
        writer.beginObject()
        writer.name("follow_com_name")
        stringAdapter.toJson(writer, value.followComName)
        writer.name("follow_com_uuid")
        stringAdapter.toJson(writer, value.followComUuid)
        writer.name("follower_name")
        stringAdapter.toJson(writer, value.followerName)
        writer.name("follower_school")
        stringAdapter.toJson(writer, value.followerSchool)
        writer.name("follower_uid")
        stringAdapter.toJson(writer, value.followerUid)
        writer.endObject()
    }
}
