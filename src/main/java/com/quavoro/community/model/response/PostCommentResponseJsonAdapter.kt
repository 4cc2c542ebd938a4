/*
 * Reads and writes PostCommentResponse as a JSON object with the keys cid and ip_city. Reading
 * matches each key against a prebuilt options table, hands its value to a per-field adapter from
 * the Moshi instance, and builds the result only after the object closes. Writing emits both keys
 * in that order.
 */
package com.quavoro.community.model.response

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PostCommentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostCommentResponse>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 for cid, 1 for ip_city and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cid", "ip_city")
    /**
     * This adapter is for a primitive long, so a JSON null for cid has no value to become and is
     * rejected below.
     */
    private val cidAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "cid")
    private val ipCityAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ipCity")

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(41, "GeneratedJsonAdapter(PostCommentResponse)")
    override fun fromJson(reader: JsonReader): PostCommentResponse {
        var cid: Long? = null
        var ipCity: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> cid = cidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cid", "cid", reader)

                1 -> ipCity = ipCityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ipCity", "ip_city", reader)
            }
        }
        reader.endObject()
        // A missing key is caught only here, after endObject, so an absent cid fails with
        // missingProperty rather than unexpectedNull.
        return PostCommentResponse(
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            ipCity = ipCity ?: throw Util.missingProperty("ipCity", "ip_city", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostCommentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cid")
        cidAdapter.toJson(writer, value_.cid)
        writer.name("ip_city")
        ipCityAdapter.toJson(writer, value_.ipCity)
        writer.endObject()
    }


}
