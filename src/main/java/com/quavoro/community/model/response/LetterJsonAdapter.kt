/*
 * Converts a Letter to and from a JSON object with snake_case keys, using Moshi. fromJson makes
 * one pass over the object. It matches each key against options and decodes its value with one of
 * three shared scalar adapters into a local nullable slot. Only after the object is closed does it
 * check that all seven properties were seen, and then it builds the Letter. toJson writes the same
 * seven keys in a fixed order, and neither direction accepts a null Letter.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [Letter]的适配器
 */
class LetterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Letter>() {
    /**
     * selectName returns the position of the matched key in this list, so each name's index must
     * stay equal to its branch number in fromJson; inserting a new name at the front would, for
     * example, send browse_num values into commentsNum.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "browse_num", "comments_num", "content", "exposure_num", "post_id",
        "status", "time"
    )

    /**
     * One Int adapter serves browse_num, comments_num and exposure_num; the trailing name does not
     * limit which fields it decodes.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "browseNum"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "content"
    )

    /**
     * post_id is read as a Long, so an id such as 3000000000, above the Int maximum of 2147483647,
     * is kept intact.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "postId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Letter)"

    /**
     * Never actually returns null despite the nullable return type: every path either builds a
     * Letter or throws.
     */
    override fun fromJson(reader: JsonReader): Letter? {
        var browseNum: Int? = null
        var commentsNum: Int? = null
        var content: String? = null
        var exposureNum: Int? = null
        var postId: Long? = null
        var status: String? = null
        var time: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the same slot, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a key that is present fails here at once, naming both the
                // property and the key, rather than being treated as absent.
                0 -> browseNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "browseNum", "browse_num", reader
                )
                1 -> commentsNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "commentsNum", "comments_num", reader
                )
                2 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "content", "content", reader
                )
                3 -> exposureNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "exposureNum",
                    "exposure_num",
                    reader
                )
                4 -> postId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postId", "post_id", reader
                )
                5 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader
                )
                6 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "time", "time", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, even a nested object or array, so the
                    // loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence checks run in constructor-argument order, so if both browse_num and time are
        // missing, the error names browseNum.
        return Letter(
            browseNum = browseNum ?: throw Util.missingProperty(
                "browseNum", "browse_num", reader
            ),
            commentsNum = commentsNum ?: throw Util.missingProperty(
                "commentsNum", "comments_num", reader
            ),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            exposureNum = exposureNum ?: throw Util.missingProperty("exposureNum", "exposure_num", reader),
            postId = postId ?: throw Util.missingProperty("postId", "post_id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader)
        )
    }

    /**
     * Always writes all seven keys, from browse_num to time, regardless of the order in which they
     * were read.
     */
    override fun toJson(writer: JsonWriter, value_: Letter?) {
        // A null value is rejected here; callers that need a JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("browse_num")
        intAdapter.toJson(writer, value_.browseNum)
        writer.name("comments_num")
        intAdapter.toJson(writer, value_.commentsNum)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("exposure_num")
        intAdapter.toJson(writer, value_.exposureNum)
        writer.name("post_id")
        longAdapter.toJson(writer, value_.postId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
