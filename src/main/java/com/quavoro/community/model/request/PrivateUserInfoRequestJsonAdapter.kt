/*
 * Converts PrivateUserInfoRequest to and from a JSON object with string keys head_url and
 * nick_name, mapped to headUrl and nickName. Reading accepts the keys in any order and ignores any
 * others. Both keys must be present and non-null, or an exception from Util ends the read. Writing
 * puts head_url first, then nick_name.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrivateUserInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PrivateUserInfoRequest>()
    {
    /**
     * Positions 0 and 1 here are the values selectName hands to the when branches in fromJson, so
     * reordering the names means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("head_url", "nick_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "headUrl")

    /**
     * 44 = 21 prefix characters + 22 for the class name + 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("PrivateUserInfoRequest").append(')') }

    public override fun fromJson(reader: JsonReader): PrivateUserInfoRequest {
        var headUrl: String? = null
        var nickName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> headUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headUrl", "head_url", reader)
                1 -> nickName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nickName", "nick_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence checks, so a missing key is reported only after the
        // whole object has been consumed.
        reader.endObject()
        return PrivateUserInfoRequest(
            headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
            nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PrivateUserInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("head_url")
        stringAdapter.toJson(writer, value_.headUrl)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value_.nickName)
        writer.endObject()
    }
}
