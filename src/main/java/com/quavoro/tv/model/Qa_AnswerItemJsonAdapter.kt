/*
 * Converts Qa.AnswerItem to and from a JSON object with the keys answer, answer_user_name and id,
 * using one Moshi adapter for the two strings and one for the int. fromJson accepts keys in any
 * order, skips unknown keys, and builds the item only after the object is closed. toJson always
 * writes the three keys in one fixed order.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Qa_AnswerItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Qa.AnswerItem>() {
    /**
     * The index of each name here is the branch number in fromJson, so adding or reordering names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answer", "answer_user_name", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "answer")

    /**
     * The primitive int type is used, so this adapter never produces null for a present number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * The 35 passed in equals the length of the label text.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(35, "GeneratedJsonAdapter(Qa.AnswerItem)")

    override fun fromJson(reader: JsonReader): Qa.AnswerItem {
        reader.beginObject()
        var answer: String? = null
        var answerUserName: String? = null
        var id: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here with unexpectedNull, while a key that
                // is absent fails later with missingProperty.
                0 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer", reader)
                1 -> answerUserName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerUserName", "answer_user_name", reader)
                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown keys, for example an extra "created_at", are read past so that
                    // parsing stays aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields still null at this point never appeared in the object, so the item cannot be
        // built without them.
        return Qa.AnswerItem(
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
            answerUserName = answerUserName ?: throw Util.missingProperty("answerUserName", "answer_user_name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Qa.AnswerItem?
    ) {
        // Null items must go through nullSafe(), because this method has no way to write a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer")
        stringAdapter.toJson(writer, value_.answer)
        writer.name("answer_user_name")
        stringAdapter.toJson(writer, value_.answerUserName)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
