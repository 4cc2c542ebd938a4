/*
 * Converts AttentionModel to and from a JSON object with eleven snake_case keys. Reading matches
 * each key against a prebuilt options table and hands the value to one of two shared delegate
 * adapters. It records in a bit mask which properties appeared, and that mask then chooses between
 * the plain constructor and Kotlin's defaults constructor, which is found by reflection once and
 * cached. Writing emits every key in the same fixed order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttentionModelJsonAdapter(moshi: Moshi) : JsonAdapter<AttentionModel>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "answer_num",
        "focus_num",
        "question_id",
        "question_title",
        "description",
        "topic_id",
        "topic_name",
        "update_time",
        "discuss_num",
        "browse_num",
        "tips"
    )

    /**
     * One String adapter serves all nine text properties, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "answerNum"
    )

    /**
     * Requested as the boxed Long type, so a decoded value fits the nullable Long? locals; it
     * serves questionId and topicId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaObjectType, emptySet(),
        "questionId"
    )

    /**
     * Volatile, so a constructor stored by one thread is seen by others; two racing first calls
     * may each look it up, which only repeats the reflection.
     */
    @Volatile
    private var cachedConstructor: Constructor<AttentionModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"AttentionModel"})"

    override fun fromJson(reader: JsonReader): AttentionModel {
        reader.beginObject()
        var answerNum: String? = null
        var focusNum: String? = null
        var questionId: Long? = null
        var questionTitle: String? = null
        var description: String? = null
        var topicId: Long? = null
        var topicName: String? = null
        var updateTime: String? = null
        var discussNum: String? = null
        var browseNum: String? = null
        var tips: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, so extra
                    // fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No null check follows, so a JSON null leaves the local null just as an
                    // absent key does; a repeated key overwrites the earlier value.
                    answerNum = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    focusNum = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                // Unlike the text branches, this branch and the topic_id one clear no mask bit.
                2 -> questionId = longAdapter.fromJson(reader)
                3 -> {
                    questionTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> topicId = longAdapter.fromJson(reader)
                6 -> {
                    topicName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    discussNum = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    browseNum = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    tips = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // Bits 0x4 and 0x20 are never cleared, so when all nine text keys are present the mask is
        // -1 with 0x7DB (2011) cleared, which is -2012; any missing text key leaves its bit set
        // and sends control to the defaults constructor.
        if (mask0 == -2012) {
            return AttentionModel(
                answerNum = answerNum,
                focusNum = focusNum,
                questionId = questionId,
                questionTitle = questionTitle,
                description = description,
                topicId = topicId,
                topicName = topicName,
                updateTime = updateTime,
                discussNum = discussNum,
                browseNum = browseNum,
                tips = tips
            )
        } else {
            // Fall back to the synthetic defaults constructor, cached after first lookup
            val localConstructor: Constructor<AttentionModel>? = this.cachedConstructor
            // The parameter list must match the synthetic constructor exactly: the eleven property
            // types in declaration order, then an Int mask and the marker type, with questionId
            // and topicId as the boxed Long class.
            val finalConstructor: Constructor<AttentionModel> = localConstructor ?: AttentionModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )!!.also { this.cachedConstructor = it }
            // In the mask, a set bit tells the constructor to use that property's default in place
            // of the passed argument; the trailing null fills the marker slot.
            return finalConstructor.newInstance(
                answerNum,
                focusNum,
                questionId,
                questionTitle,
                description,
                topicId,
                topicName,
                updateTime,
                discussNum,
                browseNum,
                tips,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eleven keys whatever their values, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: AttentionModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("answer_num")
        stringAdapter.toJson(writer, value.answerNum)
        writer.name("focus_num")
        stringAdapter.toJson(writer, value.focusNum)
        writer.name("question_id")
        longAdapter.toJson(writer, value.questionId)
        writer.name("question_title")
        stringAdapter.toJson(writer, value.questionTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("topic_id")
        longAdapter.toJson(writer, value.topicId)
        writer.name("topic_name")
        stringAdapter.toJson(writer, value.topicName)
        writer.name("update_time")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("discuss_num")
        stringAdapter.toJson(writer, value.discussNum)
        writer.name("browse_num")
        stringAdapter.toJson(writer, value.browseNum)
        writer.name("tips")
        stringAdapter.toJson(writer, value.tips)
        writer.endObject()
    }
}
