/*
 * Converts between JSON objects and PendingAnswerModel, reading snake_case keys into the model's
 * properties and writing them back under the same keys. fromJson walks the object once. It matches
 * each key against options, decodes the value with one of three delegate adapters, and records in
 * a bit mask which properties it has seen. After the object ends, that mask decides whether to
 * call the primary constructor directly or to call the Kotlin default-arguments constructor
 * through reflection. The reflective constructor is looked up once and cached in constructorRef.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PendingAnswerModelJsonAdapter(moshi: Moshi) : JsonAdapter<PendingAnswerModel>() {

    /**
     * Key order here fixes the indices that selectName returns, so the branches in fromJson must
     * follow the same order; inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "answer_num", "focus_num", "head_url", "nick_name", "question_id", "question_title",
        "school", "tag", "time"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "answerNum")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "questionId")

    /**
     * Accepts JSON null and is shared by school and tag, the only two properties stored without a
     * null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "school")

    /**
     * Filled by the first fromJson call that finds a property missing. The volatile write lets
     * other threads reuse it, and two threads racing on the first call only repeat the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PendingAnswerModel>? = null

    override fun fromJson(reader: JsonReader): PendingAnswerModel {
        var answerNum: String? = null
        var focusNum: String? = null
        var headUrl: String? = null
        var nickName: String? = null
        var questionId: Long? = null
        var questionTitle: String? = null
        var school: String? = null
        var tag: String? = null
        var time: String? = null

        // Starts as -1 with every bit set. Each branch clears the bit for its parameter position
        // (1 for answer_num, 2 for focus_num, up to 256 for time), so a bit still set marks a
        // property absent from the input.
        var mask = 0.inv()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    answerNum = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("answerNum", "answer_num", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    focusNum = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("focusNum", "focus_num", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    headUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headUrl", "head_url", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    nickName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nickName", "nick_name", reader)
                    mask = mask and 8.inv()
                }
                // No mask bit is cleared here, so bit 16 stays set whatever the input; a missing
                // question_id is instead rejected after the loop through missingProperty.
                4 -> questionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("questionId", "question_id", reader)
                5 -> {
                    questionTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("questionTitle", "question_title", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    // A JSON null is stored as is and still clears the bit, so an explicit null is
                    // kept rather than swapped for a default.
                    school = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    time = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("time", "time", reader)
                    mask = mask and 256.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used directly
        if (mask == -496) {
            // Clearing bits 1, 2, 4, 8, 32, 64, 128 and 256 (sum 495) from -1 gives -496. The
            // casts below hold because this branch is reached only when every non-null string was
            // read. If tag were absent, bit 128 would stay set and mask would be -368, sending
            // parsing to the reflective branch.
            return PendingAnswerModel(
                answerNum = answerNum as String,
                focusNum = focusNum as String,
                headUrl = headUrl as String,
                nickName = nickName as String,
                questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
                questionTitle = questionTitle as String,
                school = school,
                tag = tag,
                time = time as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: run {
                // The trailing Int and marker parameters match the synthetic constructor Kotlin
                // emits for default arguments; the lookup throws if PendingAnswerModel declares no
                // such constructor.
                val constructor = PendingAnswerModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this@PendingAnswerModelJsonAdapter.constructorRef = constructor
                constructor
            }

            // Absent strings are passed as null, and the bits still set in mask tell the
            // constructor to fill those positions from their defaults. The final null fills the
            // marker parameter, and questionId is still required on this path.
            return localConstructor.newInstance(
                answerNum,
                focusNum,
                headUrl,
                nickName,
                questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
                questionTitle,
                school,
                tag,
                time,
                mask,
                null
            )
        }
    }

    /**
     * Writes all nine keys in a fixed order; school and tag go through the nullable adapter, so a
     * null in either does not throw.
     */
    override fun toJson(writer: JsonWriter, value: PendingAnswerModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("answer_num")
        stringAdapter.toJson(writer, value.answerNum)

        writer.name("focus_num")
        stringAdapter.toJson(writer, value.focusNum)

        writer.name("head_url")
        stringAdapter.toJson(writer, value.headUrl)

        writer.name("nick_name")
        stringAdapter.toJson(writer, value.nickName)

        writer.name("question_id")
        longAdapter.toJson(writer, value.questionId)

        writer.name("question_title")
        stringAdapter.toJson(writer, value.questionTitle)

        writer.name("school")
        nullableStringAdapter.toJson(writer, value.school)

        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)

        writer.name("time")
        stringAdapter.toJson(writer, value.time)

        writer.endObject()
    }

    /**
     * The capacity of 40 is the 21-character prefix, the 18-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PendingAnswerModel").append(')')
    }
}
