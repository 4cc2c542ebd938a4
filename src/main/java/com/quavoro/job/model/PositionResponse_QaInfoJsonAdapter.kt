/*
 * Converts PositionResponse.QaInfo to and from a JSON object with the keys data, question_data,
 * topic_id and topic_name. Each value type gets its own delegate adapter from the Moshi instance.
 * fromJson walks the object once and lets selectName map each known key to an index. It reads that
 * value with its delegate, clears the key's bit in a mask and skips unknown keys. The mask then
 * picks either the primary constructor or Kotlin's defaults constructor, which is found by
 * reflection once and kept in a volatile field. toJson writes all four keys in the same order.
 */
package com.quavoro.job.model

import com.quavoro.question_export.QuestionModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PositionResponse_QaInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PositionResponse.QaInfo>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * the names must be matched by the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "question_data", "topic_id", "topic_name")

    private val dataAdapter: JsonAdapter<List<QuestionModel>?> = moshi.adapter<List<QuestionModel>?>(
        Types.newParameterizedType(List::class.java, QuestionModel::class.java), emptySet(), "data")

    private val questionDataAdapter: JsonAdapter<List<PositionResponse.InternQuestion>?> =
        moshi.adapter<List<PositionResponse.InternQuestion>?>(Types.newParameterizedType(List::class.java,
        PositionResponse.InternQuestion::class.java), emptySet(), "questionData")

    private val topicIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "topicId")

    private val topicNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "topicName")

    /**
     * Volatile so that a constructor looked up on one thread is seen by the others; two threads
     * racing may both look it up, which only repeats the same reflection.
     */
    @Volatile
    private var cachedConstructor: Constructor<PositionResponse.QaInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PositionResponse.QaInfo)"

    override fun fromJson(reader: JsonReader): PositionResponse.QaInfo {
        var result0: List<QuestionModel>? = null
        var result1: List<PositionResponse.InternQuestion>? = null
        var topicId: Long = 0L
        // Starts with all bits set, and bits 0 to 3 are cleared as data, question_data, topic_id
        // and topic_name are read. A repeated key overwrites the value and leaves its bit cleared.
        var mask0 = -1
        var topicName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is kept as null but still clears the bit, so it
                    // differs from an absent key, which leaves the constructor default in place.
                    result0 = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    result1 = questionDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    topicId = topicIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId", "topic_id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    topicName = topicNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicName", "topic_name", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue();
                }
            }
        }
        reader.endObject()
        // Every field read: use the primary constructor; otherwise the defaults constructor fills the missing ones
        return if (mask0 == -0x10) {
            PositionResponse.QaInfo(result0, result1, topicId, topicName as String)
        } else {
            val localConstructor: Constructor<PositionResponse.QaInfo> = this.cachedConstructor ?: PositionResponse.QaInfo::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                java.lang.Long.TYPE, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it
            }
            // Example: if only data and topic_id appear, mask0 = -1 & ~1 & ~4 = -6. Its set bits 1
            // and 3 tell the constructor to use defaults for questionData and topicName, so the
            // null topicName passed here is not used.
            localConstructor.newInstance(result0, result1, topicId, topicName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PositionResponse.QaInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.dataAdapter.toJson(writer, value.data)
        writer.name("question_data")
        this.questionDataAdapter.toJson(writer, value.questionData)
        writer.name("topic_id")
        this.topicIdAdapter.toJson(writer, java.lang.Long.valueOf(value.topicId))
        writer.name("topic_name")
        this.topicNameAdapter.toJson(writer, value.topicName)
        writer.endObject()
    }

}
