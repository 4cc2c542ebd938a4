/*
 * Reads and writes PrivateUserInfo as a JSON object with snake_case keys through Moshi's streaming
 * API. The constructor obtains one String, one Boolean and one Int adapter, each shared by all
 * properties of its type. fromJson collects the keys into nullable locals in any order and
 * constructs the object only after the object closes, so all seven fields are required and none
 * may be null. toJson always writes all seven keys in options order.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrivateUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivateUserInfo>() {
    /**
     * Index order drives the branches in fromJson: "head_url" is 0, "status" 5 and "tips" 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("head_url", "is_interactive", "is_receive_deliver", "name",
            "user_uuid", "status", "tips")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "headUrl")

    /**
     * Used for both is_interactive and is_receive_deliver.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isInteractive")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "status")

    /**
     * Null in these locals after the loop means the key was absent; a JSON null never gets that
     * far, because each branch throws first.
     */
    override fun fromJson(reader: JsonReader): PrivateUserInfo {
        var headUrl: String? = null
        var isInteractive: Boolean? = null
        var isReceiveDeliver: Boolean? = null
        var name: String? = null
        var userUuid: String? = null
        var status: Int? = null
        var tips: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, so the -1
            // branch must skip both the name and its value to keep the reader aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    headUrl = stringAdapter.fromJson(reader)
                    if (headUrl == null) {
                        throw Util.unexpectedNull("headUrl", "head_url", reader)
                    }
                }
                1 -> {
                    isInteractive = booleanAdapter.fromJson(reader)
                    // Rejects "is_interactive": null immediately, reporting the property name
                    // isInteractive together with the JSON key.
                    if (isInteractive == null) {
                        throw Util.unexpectedNull("isInteractive",
                            "is_interactive", reader)
                    }
                }
                2 -> {
                    isReceiveDeliver = booleanAdapter.fromJson(reader)
                    if (isReceiveDeliver == null) {
                        throw Util.unexpectedNull("isReceiveDeliver",
                            "is_receive_deliver", reader)
                    }
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    userUuid = stringAdapter.fromJson(reader)
                    if (userUuid == null) {
                        throw Util.unexpectedNull("userUuid", "user_uuid", reader)
                    }
                }
                5 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                6 -> {
                    tips = stringAdapter.fromJson(reader)
                    if (tips == null) {
                        throw Util.unexpectedNull("tips", "tips", reader)
                    }
                }
            }
        }
        // Consumes the closing brace before any required-field check, so a structurally broken
        // object fails here first.
        reader.endObject()
        // Checks run in constructor order, so the first absent key wins. For example, a body with
        // only head_url and name fails on isInteractive, not on userUuid.
        return PrivateUserInfo(
            headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
            isInteractive = isInteractive
                    ?: throw Util.missingProperty("isInteractive", "is_interactive", reader),
            isReceiveDeliver = isReceiveDeliver
                    ?: throw Util.missingProperty("isReceiveDeliver", "is_receive_deliver",
                reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            tips = tips ?: throw Util.missingProperty("tips", "tips", reader)
        )
    }

    /**
     * Throws for a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PrivateUserInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("head_url")
        stringAdapter.toJson(writer, value.headUrl)
        writer.name("is_interactive")
        booleanAdapter.toJson(writer, value.isInteractive)
        writer.name("is_receive_deliver")
        booleanAdapter.toJson(writer, value.isReceiveDeliver)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("tips")
        stringAdapter.toJson(writer, value.tips)
        writer.endObject()
    }

    /**
     * 37 equals the 21 characters of "GeneratedJsonAdapter(" plus 15 for "PrivateUserInfo" plus 1
     * for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PrivateUserInfo").append(')')
    }
}
