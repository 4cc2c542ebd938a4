/*
 * Converts ProduceModel objects to and from JSON objects through Moshi, mapping thirteen keys onto
 * the model's properties. fromJson matches each key against the options table and parses its value
 * with the shared String or Long adapter. It rejects explicit nulls and clears one bit of mask1
 * for each key it handles. When all thirteen bits are cleared it calls the primary constructor
 * directly; otherwise it passes the mask to a defaults constructor that is found by reflection and
 * kept in constructorRef for later calls. toJson writes every property back under the same keys in
 * the same order.
 */
package com.quavoro.question.model

import app.common.log.MiscHelpers
import app.common.support.AppHelpers
import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProduceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProduceModel>() {

    /**
     * selectName returns a key's position in this list, so this order fixes the branch numbers in
     * fromJson and the bit each key clears: agreewith_num is branch 0 and bit 1, and
     * question_description is branch 12 and bit 4096.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreewith_num",
        "answer_content",
        "answer_id",
        "answer_num",
        "comments_num",
        "created_at",
        "focus_num",
        "exposure_num",
        "question_id",
        "question_title",
        "stype",
        "tips",
        "question_description")

    /**
     * One adapter serves all eleven String properties; the name argument only labels the property
     * in Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "agreewithNum")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "answerId")

    @Volatile
    private var constructorRef: Constructor<ProduceModel>? = null

    override fun fromJson(reader: JsonReader): ProduceModel? {
        var _reader: JsonReader = reader
        // Both ids start from what MiscHelpers.readLongValue returns for this reader rather than
        // from null, so when an id key is absent, the !! on answerId and questionId below rests on
        // that value.
        var answerId: Long? = MiscHelpers.readLongValue(_reader, "reader", 0L)
        var questionId: Long? = answerId
        var agreewithNum: String? = null
        var answerContent: String? = null
        var answerNum: String? = null
        var commentsNum: String? = null
        var createdAt: String? = null
        var focusNum: String? = null
        var exposureNum: String? = null
        var questionTitle: String? = null
        var stype: String? = null
        var tips: String? = null
        var questionDescription: String? = null
        // All bits start set and each handled key clears its own bit, so a bit still set among the
        // low thirteen marks a key that never appeared.
        var mask1: Int = -1
        // Runs until the closing brace; a repeated key is parsed again, its later value replaces
        // the earlier one, and clearing its bit a second time changes nothing.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    agreewithNum = stringAdapter.fromJson(_reader)
                    if (agreewithNum == null) {
                        // A key present with JSON null cannot fill a non-null property, so this
                        // throws before the bit is cleared; every other branch follows the same
                        // pattern.
                        throw Util.unexpectedNull("agreewithNum", "agreewith_num", _reader)
                    }

                    // (1).inv() is -2, which keeps every bit except bit 0; the later branches
                    // clear 2, 4, 8 and so on up to 4096.
                    mask1 = mask1 and (1 as Int).inv()
                }
                1 -> {
                    answerContent = stringAdapter.fromJson(_reader)
                    if (answerContent == null) {
                        throw Util.unexpectedNull("answerContent", "answer_content", _reader)
                    }

                    mask1 = mask1 and (2 as Int).inv()
                }
                2 -> {
                    answerId = longAdapter.fromJson(_reader)
                    if (answerId == null) {
                        throw Util.unexpectedNull("answerId", "answer_id", _reader)
                    }

                    mask1 = mask1 and (4 as Int).inv()
                }
                3 -> {
                    answerNum = stringAdapter.fromJson(_reader)
                    if (answerNum == null) {
                        throw Util.unexpectedNull("answerNum", "answer_num", _reader)
                    }

                    mask1 = mask1 and (8 as Int).inv()
                }
                4 -> {
                    commentsNum = stringAdapter.fromJson(_reader)
                    if (commentsNum == null) {
                        throw Util.unexpectedNull("commentsNum", "comments_num", _reader)
                    }

                    mask1 = mask1 and (16 as Int).inv()
                }
                5 -> {
                    createdAt = stringAdapter.fromJson(_reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", _reader)
                    }

                    mask1 = mask1 and ((32).inv())
                }
                6 -> {
                    focusNum = stringAdapter.fromJson(_reader)
                    if (focusNum == null) {
                        throw Util.unexpectedNull("focusNum", "focus_num", _reader)
                    }
                    mask1 = mask1 and ((64).inv())
                }
                7 -> {
                    exposureNum = stringAdapter.fromJson(_reader)
                    if (exposureNum == null) {
                        throw Util.unexpectedNull("exposureNum", "exposure_num", _reader)
                    }
                    mask1 = mask1 and ((128).inv())
                }
                8 -> {
                    questionId = longAdapter.fromJson(_reader)
                    if (questionId == null) {
                        throw Util.unexpectedNull("questionId", "question_id", _reader)
                    }
                    mask1 = mask1 and ((256).inv())
                }
                9 -> {
                    questionTitle = stringAdapter.fromJson(_reader)
                    if (questionTitle == null) {
                        throw Util.unexpectedNull("questionTitle", "question_title", _reader)
                    }
                    mask1 = mask1 and ((512).inv())
                }
                10 -> {
                    stype = stringAdapter.fromJson(_reader)
                    if (stype == null) {
                        throw Util.unexpectedNull("stype", "stype", _reader)
                    }
                    mask1 = mask1 and ((1024).inv())
                }
                11 -> {
                    tips = stringAdapter.fromJson(_reader)
                    if (tips == null) {
                        throw Util.unexpectedNull("tips", "tips", _reader)
                    }
                    mask1 = mask1 and ((2048).inv())
                }
                12 -> {
                    questionDescription = stringAdapter.fromJson(_reader)
                    if (questionDescription == null) {
                        throw Util.unexpectedNull("questionDescription", "question_description",
                            _reader)
                    }
                    mask1 = mask1 and ((4096).inv())
                }
            }
        }
        _reader.endObject()
        // -8192 is -1 with the low thirteen bits cleared (-1 and 0x1FFF.inv()), and mask1 reaches
        // it only when every index from 0 to 12 was seen.
        if (mask1 == -8192) {
            // Every property was read, so the primary constructor can be used.
            return ProduceModel(agreewithNum as String,
                answerContent as String,
                answerId!!,
                answerNum as String,
                commentsNum as String,
                createdAt as String,
                focusNum as String,
                exposureNum as String,
                questionId!!,
                questionTitle as String,
                stype as String,
                tips as String,
                questionDescription as String)
        }
        // Any absent key leads here. Example: without tips, bit 11 stays set, so mask1 is -8192 +
        // 2048 = -6144, and the defaults constructor takes the declared default for tips while
        // ignoring the null passed in its slot.
        val localConstructor: Constructor<ProduceModel>? = this.constructorRef
        return if (localConstructor == null) {
            // The types mirror ProduceModel's primary constructor in order, followed by the Int
            // mask and Util.DEFAULT_CONSTRUCTOR_MARKER, which is the shape of Kotlin's synthetic
            // defaults constructor; any change to the model's parameters must be repeated here.
            val constructor = ProduceModel::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Long::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java,
                        Long::class.java, String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments are positional and must line up with the types above; the trailing null
            // fills the marker slot, and the call on the cached constructor below uses the same
            // order.
            constructor.newInstance(agreewithNum,
                answerContent,
                answerId,
                answerNum,
                commentsNum,
                createdAt,
                focusNum,exposureNum,
                questionId,
                questionTitle,
                stype,
                tips,
                questionDescription, mask1,
                null)
        } else {
            localConstructor.newInstance(agreewithNum,
                answerContent,
                answerId,
                answerNum,
                commentsNum,
                createdAt,
                focusNum, exposureNum, questionId,
                questionTitle,
                stype,
                tips,
                questionDescription,
                mask1,
                null)
        }
    }

    /**
     * Writes all thirteen keys in option order; a null value is rejected, and the nullSafe()
     * wrapper named in the message is where null output is handled.
     */
    override fun toJson(writer: JsonWriter, value: ProduceModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreewith_num")
        stringAdapter.toJson(writer, value.agreewithNum)
        writer.name("answer_content")
        stringAdapter.toJson(writer, value.answerContent)
        writer.name("answer_id")
        longAdapter.toJson(writer, value.answerId)
        writer.name("answer_num")
        stringAdapter.toJson(writer, value.answerNum)
        writer.name("comments_num")
        stringAdapter.toJson(writer, value.commentsNum)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("focus_num")
        stringAdapter.toJson(writer, value.focusNum)
        writer.name("exposure_num")
        stringAdapter.toJson(writer, value.exposureNum)
        writer.name("question_id")
        // No name call comes before the title value on the next line, so this helper, given
        // questionId, the long adapter and the "question_title" key, has to write the id and then
        // that key to keep the object well formed.
        AppHelpers.writeLongValueAndName(value.questionId, longAdapter, writer, "question_title")
        stringAdapter.toJson(writer, value.questionTitle)
        writer.name("stype")
        stringAdapter.toJson(writer, value.stype)
        writer.name("tips")
        stringAdapter.toJson(writer, value.tips)
        writer.name("question_description")
        stringAdapter.toJson(writer, value.questionDescription)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 equals the length of "GeneratedJsonAdapter(ProduceModel)": 20 + 1 + 12 + 1.
        return OutlinedHelpers.buildStringOfCapacity(34, "GeneratedJsonAdapter(ProduceModel)")
    }
}
