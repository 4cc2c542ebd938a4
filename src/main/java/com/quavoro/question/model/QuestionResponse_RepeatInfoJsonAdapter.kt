/*
 * Converts QuestionResponse.RepeatInfo objects to and from JSON objects with the keys answer_num,
 * focus_num, id and title. It works the same way as the outer response adapter: keys are read in
 * any order and each one seen clears a bit of a mask. The mask then chooses between the primary
 * constructor and the reflected defaults constructor, which is cached in a volatile field. A
 * single String adapter serves all three text keys. Only id rejects a JSON null; the text fields
 * accept null.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionResponse_RepeatInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionResponse.RepeatInfo>() {
    /**
     * selectName returns 0 to 3 in this order, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answer_num", "focus_num", "id",
        "title")

    /**
     * Beyond answer_num, this adapter is also used for focus_num and title, in both reading and
     * writing.
     */
    private val answerNumAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "answerNum")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Volatile, so the constructor found by one thread is visible to the others. Concurrent first
     * calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionResponse.RepeatInfo>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter("); append("QuestionResponse.RepeatInfo"); append(')') }

    override fun fromJson(reader: JsonReader): QuestionResponse.RepeatInfo {
        var answerNum: String? = null
        var focusNum: String? = null
        var id: Long = 0L
        var title: String? = null
        // Bits 0 to 3 stand for answer_num, focus_num, id and title. A cleared bit means the key
        // appeared in the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped entirely, name and value, so the reader stays on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here and still marks answer_num as present.
                    answerNum = answerNumAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    focusNum = answerNumAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // id is a primitive long, so a JSON null here throws instead of being stored.
                    id = idAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)

                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = answerNumAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: when all four keys are present, the mask is 0xFFFFFFF0. If title is absent, bit
        // 3 stays set, so the mask is 0xFFFFFFF8. The reflective path then lets title take its
        // default.
        if (mask == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return QuestionResponse.RepeatInfo(
                answerNum = answerNum,
                focusNum = focusNum,
                id = id,
                title = title
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localRef = this.constructorRef
            if (localRef == null) {
                // The types are the four fields in declaration order, then the Int mask, then the
                // marker. They must match the declared constructor.
                localRef = QuestionResponse.RepeatInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            }
            // The trailing null fills the marker parameter.
            return localRef.newInstance(
                answerNum,
                focusNum,
                id,
                title,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuestionResponse.RepeatInfo?) {
        // The object itself must be non-null, while its text fields may be null when written.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("answer_num")
        answerNumAdapter.toJson(writer, value_.answerNum)
        writer.name("focus_num")
        answerNumAdapter.toJson(writer, value_.focusNum)
        writer.name("id")
        // id is autoboxed into the Long that idAdapter expects.
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        answerNumAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
