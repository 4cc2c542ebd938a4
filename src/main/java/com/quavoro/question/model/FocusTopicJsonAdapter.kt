/*
 * Converts FocusTopic to and from a JSON object whose keys are snake_case except isFirst and
 * isLast. fromJson reads keys in any order into nullable locals, matching each by its index in
 * options and skipping unknown ones, then builds the object; toJson writes all eight keys in a
 * fixed order. The int mask i records whether isFirst and isLast were read, and it picks between
 * the plain constructor and a default-argument constructor. That constructor is found by
 * reflection and cached in constructorRef after the first lookup.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FocusTopicJsonAdapter(moshi: Moshi) : JsonAdapter<FocusTopic>() {
    /**
     * The index of each name here is the case number that selectName returns in fromJson, so the
     * order must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("browse_num",
            "discuss_num", "topic_id", "topic_name", "update_time", "timestamp", "isFirst",
            "isLast")
    /**
     * One adapter serves browseNum, discussNum, topicName and updateTime.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "browseNum")
    /**
     * Primitive long adapter shared by topicId and timestamp.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet<Annotation>(), "topicId")
    /**
     * Shared by isFirst and isLast.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet<Annotation>(),
            "isFirst")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; it stays null until a
     * JSON object lacks isFirst or isLast.
     */
    @Volatile
    private var constructorRef: Constructor<FocusTopic>? = null

    override fun fromJson(reader: JsonReader): FocusTopic {
        var i: Int = -1
        var browseNum: String? = null
        var discussNum: String? = null
        var topicId: Long? = null
        var topicName: String? = null
        var updateTime: String? = null
        var timestamp: Long? = null
        // False is only a placeholder: if the key is absent, its mask bit stays set and
        // FocusTopic's own default is used instead.
        var isFirst: Boolean? = false
        var isLast: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value both, so extra fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    browseNum = stringAdapter.fromJson(reader)
                    if (browseNum == null) {
                        // A key that is present with a JSON null fails here as an unexpected null;
                        // a key left out entirely fails later as a missing property.
                        throw Util.unexpectedNull("browseNum", "browse_num", reader)
                    }
                }
                1 -> {
                    discussNum = stringAdapter.fromJson(reader)
                    if (discussNum == null) {
                        throw Util.unexpectedNull("discussNum", "discuss_num", reader)
                    }
                }
                2 -> {
                    topicId = longAdapter.fromJson(reader)
                    if (topicId == null) {
                        throw Util.unexpectedNull("topicId", "topic_id", reader)
                    }
                }
                3 -> {
                    topicName = stringAdapter.fromJson(reader)
                    if (topicName == null) {
                        throw Util.unexpectedNull("topicName", "topic_name", reader)
                    }
                }
                4 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw Util.unexpectedNull("updateTime", "update_time", reader)
                    }
                }
                5 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
                6 -> {
                    isFirst = booleanAdapter.fromJson(reader)
                    if (isFirst == null) {
                        throw Util.unexpectedNull("isFirst", "isFirst", reader)
                    }
                    // Clears bit 6 (0x40), isFirst's position among the constructor parameters, to
                    // mark it as supplied.
                    i = i and 0x40.inv()
                }
                7 -> {
                    isLast = booleanAdapter.fromJson(reader)
                    if (isLast == null) {
                        throw Util.unexpectedNull("isLast", "isLast", reader)
                    }
                    // Clears bit 7 (0x80) for isLast, the eighth parameter.
                    i = i and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -193 is -1 with bits 6 and 7 cleared (~0xC0), so this path runs only when both isFirst
        // and isLast were read. If only isFirst came in, i is -65 and the default-argument
        // constructor is used.
        if (i == -193) {
            // The six other properties have no fallback: a missing one throws whichever branch is
            // taken.
            val localBrowseNum: String = browseNum ?: throw
                    Util.missingProperty("browseNum", "browse_num", reader)
            val localDiscussNum: String = discussNum ?: throw
                    Util.missingProperty("discussNum", "discuss_num", reader)
            val localTopicId: Long = topicId ?: throw Util.missingProperty("topicId", "topic_id",
                    reader)
            val localTopicName: String = topicName ?: throw
                    Util.missingProperty("topicName", "topic_name", reader)
            val localUpdateTime: String = updateTime ?: throw
                    Util.missingProperty("updateTime", "update_time", reader)
            val localTimestamp: Long = timestamp ?: throw
                    Util.missingProperty("timestamp", "timestamp", reader)
            return FocusTopic(
                browseNum = localBrowseNum,
                discussNum = localDiscussNum,
                topicId = localTopicId,
                topicName = localTopicName,
                updateTime = localUpdateTime,
                timestamp = localTimestamp,
                isFirst = isFirst as Boolean,
                isLast = isLast as Boolean
            )
        } else {
            // Looks up, once, the constructor taking the eight properties plus an int mask and a
            // marker parameter, then reuses it from constructorRef.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<FocusTopic> =
                    this.constructorRef ?:
                    FocusTopic::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Long::class.javaPrimitiveType, String::class.java,
                            String::class.java, Long::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // i is passed so that isFirst or isLast, whichever still has its bit set, takes its
            // declared default; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                browseNum ?: throw Util.missingProperty("browseNum", "browse_num", reader),
                    discussNum ?: throw Util.missingProperty("discussNum", "discuss_num", reader),
                    topicId ?: throw Util.missingProperty("topicId", "topic_id", reader),
                    topicName ?: throw Util.missingProperty("topicName", "topic_name", reader),
                    updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader),
                    timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                    isFirst,
                    isLast,
                i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FocusTopic?) {
        if (value_ == null) {
            // Rejects null rather than writing a JSON null; wrapping the adapter with nullSafe()
            // handles null before this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property, including isFirst and isLast, so output always carries both keys.
        writer.beginObject()
        writer.name("browse_num")
        stringAdapter.toJson(writer, value_.browseNum)
        writer.name("discuss_num")
        stringAdapter.toJson(writer, value_.discussNum)
        writer.name("topic_id")
        longAdapter.toJson(writer, value_.topicId)
        writer.name("topic_name")
        stringAdapter.toJson(writer, value_.topicName)
        writer.name("update_time")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("isFirst")
        booleanAdapter.toJson(writer, value_.isFirst)
        writer.name("isLast")
        booleanAdapter.toJson(writer, value_.isLast)
        writer.endObject()
    }

    /**
     * 32 is only the builder's initial capacity; the result is GeneratedJsonAdapter(FocusTopic).
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("FocusTopic").append(')') }
}
