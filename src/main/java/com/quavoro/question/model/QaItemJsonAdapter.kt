/*
 * Converts QaItem objects to and from a JSON object with the seven keys in options, handing lists
 * and scalars to adapters taken from the shared Moshi instance. fromJson reads the object once,
 * storing each recognised value in a local and clearing one bit of mask0 per key seen. After the
 * object closes, the mask chooses between the plain QaItem constructor and the Kotlin synthetic
 * defaults constructor, called by reflection so absent keys get their declared defaults. toJson
 * writes all seven keys back in the same order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QaItemJsonAdapter(moshi: Moshi) : JsonAdapter<QaItem>() {
    /**
     * The index selectName returns is a position in this list, and index n owns mask bit 1 shl n,
     * so answer_item is 0x1 and focusTopics is 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "answer_item", "answer_num", "browse_num", "question_id", "question_title", "update_time", "focusTopics"
    )

    private val answerItemAdapter: JsonAdapter<List<QaItem.AnswerItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QaItem.AnswerItem::class.java), emptySet(), "answerItem")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "answerNum")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "questionId")

    private val focusTopicsAdapter: JsonAdapter<List<FocusTopic>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FocusTopic::class.java), emptySet(), "focusTopics")

    @Volatile
    private var constructorRef: Constructor<QaItem>? = null

    override fun fromJson(reader: JsonReader): QaItem {
        var answerItem: List<QaItem.AnswerItem>? = null
        var answerNum: String? = null
        var browseNum: String? = null
        var questionId: Long? = 0L
        var questionTitle: String? = null
        var updateTime: String? = null
        var focusTopics: List<FocusTopic>? = null
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    answerItem = answerItemAdapter.fromJson(reader)
                    // answer_item may be JSON null: there is no null check, so its bit is cleared
                    // even though answerItem stays null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    answerNum = stringAdapter.fromJson(reader)
                    // A JSON null for a required string throws here instead of being stored, so
                    // bits 0x2 to 0x20 are cleared only for non-null values.
                    if (answerNum == null) {
                        throw Util.unexpectedNull(
                            "answerNum", "answer_num", reader
                        )
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    browseNum = stringAdapter.fromJson(reader)
                    if (browseNum == null) {
                        throw Util.unexpectedNull(
                            "browseNum", "browse_num", reader
                        )
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    questionId = longAdapter.fromJson(reader)
                    if (questionId == null) {
                        throw Util.unexpectedNull(
                            "questionId", "question_id", reader
                        )
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    questionTitle = stringAdapter.fromJson(reader)
                    if (questionTitle == null) {
                        throw Util.unexpectedNull(
                            "questionTitle", "question_title", reader
                        )
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw Util.unexpectedNull(
                            "updateTime", "update_time", reader
                        )
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    focusTopics = focusTopicsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }

        reader.endObject()

        // -128 is -1 with bits 0x1 to 0x40 cleared, meaning all seven keys were read, so the casts
        // and !! below cannot fail. Example: a body with only question_id and question_title
        // leaves -1 & ~0x18 = -25, and the reflective branch runs.
        val result = if (mask0 == -128) {
            QaItem(
                answerItem = answerItem,
                answerNum = answerNum as String,
                browseNum = browseNum as String,
                questionId = questionId!!,
                questionTitle = questionTitle as String,
                updateTime = updateTime as String,
                focusTopics = focusTopics
            )
        } else {
            // The parameter types follow QaItem's property order, then the int mask and the marker
            // type that pick out the synthetic defaults constructor.
            val localContructor = this.constructorRef ?: QaItem::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }

            // Each bit of mask0 still set tells the synthetic constructor to use that parameter's
            // declared default in place of the local value; the trailing null fills the marker
            // parameter.
            localContructor.newInstance(
                answerItem,
                answerNum,
                browseNum,
                questionId,
                questionTitle,
                updateTime,
                focusTopics,
                mask0,
                null
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: QaItem?) {
        // A null QaItem is refused rather than written as JSON null; callers that need null must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven names are written on every call, in options order, whether or not answerItem
        // or focusTopics is null.
        writer.beginObject()
        writer.name("answer_item")
        answerItemAdapter.toJson(writer, value.answerItem)
        writer.name("answer_num")
        stringAdapter.toJson(writer, value.answerNum)
        writer.name("browse_num")
        stringAdapter.toJson(writer, value.browseNum)
        writer.name("question_id")
        longAdapter.toJson(writer, value.questionId)
        writer.name("question_title")
        stringAdapter.toJson(writer, value.questionTitle)
        writer.name("update_time")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("focusTopics")
        focusTopicsAdapter.toJson(writer, value.focusTopics)

        writer.endObject()
    }

    /**
     * The capacity of 28 is exactly the length of the returned text.
     */
    override fun toString(): String =
        buildString(28) { append("GeneratedJsonAdapter(QaItem)") }
}
