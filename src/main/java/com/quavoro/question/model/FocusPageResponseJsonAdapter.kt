/*
 * Converts between JSON objects and FocusPageResponse with Moshi. fromJson requires
 * focus_question_num, focus_topic, focus_topic_num and qa_item, and passes them to the
 * constructor. It then assigns items, next and total on the built object only when their keys
 * appeared, so absent keys keep the class's own values. toJson writes all seven keys in a fixed
 * order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FocusPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FocusPageResponse>() {
    /**
     * Name positions match the when cases in fromJson, from 0 for focus_question_num through 6 for
     * total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("focus_question_num",
            "focus_topic", "focus_topic_num", "qa_item", "items", "next", "total")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "focusQuestionNum")

    private val focusTopicListAdapter: JsonAdapter<List<FocusTopic>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FocusTopic::class.java),
            emptySet(), "focusToic")

    private val qaItemListAdapter: JsonAdapter<List<QaItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, QaItem::class.java),
            emptySet(), "qaItem")

    /**
     * items is typed Any, so Moshi reads whatever JSON value appears into lists, maps, strings,
     * doubles, booleans or null.
     */
    private val objectAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
            "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "next")

    override fun fromJson(reader: JsonReader): FocusPageResponse {
        var focusQuestionNum: Int? = null
        var focusTopics: List<FocusTopic>? = null
        var focusTopicNum: Int? = null
        var qaItems: List<QaItem>? = null
        var items: Any? = null
        var next: String? = null
        var total: Int? = null
        // These flags record whether the items and next keys were present; they are kept apart
        // from the values because both values may legitimately be null.
        var itemsFieldsDifferentiator = 0
        var nextFieldsDifferentiator = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> focusQuestionNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("focusQuestionNum", "focus_question_num", reader)
                1 -> focusTopics = focusTopicListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("focusToic", "focus_topic", reader)
                2 -> focusTopicNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("focusTopicNum", "focus_topic_num", reader)
                3 -> qaItems = qaItemListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qaItem", "qa_item", reader)
                4 -> {
                    // items and next accept JSON null without throwing, unlike the other keys.
                    items = objectAdapter.fromJson(reader)
                    itemsFieldsDifferentiator = 1 or itemsFieldsDifferentiator
                }
                5 -> {
                    next = stringAdapter.fromJson(reader)
                    nextFieldsDifferentiator = 1 or nextFieldsDifferentiator
                }
                // total may not be null when present, yet unlike the first four keys it may be
                // absent.
                6 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
            }
        }
        reader.endObject()
        return FocusPageResponse(
                focusQuestionNum = focusQuestionNum ?: throw Util.missingProperty("focusQuestionNum",
                        "focus_question_num", reader),
                focusToic = focusTopics ?: throw Util.missingProperty("focusToic", "focus_topic",
                        reader),
                focusTopicNum = focusTopicNum ?: throw Util.missingProperty("focusTopicNum",
                        "focus_topic_num", reader),
                qaItem = qaItems ?: throw Util.missingProperty("qaItem", "qa_item", reader)
        ).apply {
            // A present key overwrites the property even with null: for example {"next": null}
            // sets next to null, while omitting next leaves the class's value untouched.
            if (itemsFieldsDifferentiator == 1) {
                this.items = items
            }
            if (nextFieldsDifferentiator == 1) {
                this.next = next
            }
            // total is non-null only if its key was read, so when the key is absent this line
            // reassigns the current value and changes nothing.
            this.total = total ?: this.total
        }
    }

    /**
     * Writes items, next and total alongside the required keys, so an object read from a response
     * that lacked them writes back the class's values for them.
     */
    override fun toJson(writer: JsonWriter, value_: FocusPageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("focus_question_num")
        intAdapter.toJson(writer, value_.focusQuestionNum)
        writer.name("focus_topic")
        focusTopicListAdapter.toJson(writer, value_.focusToic)
        writer.name("focus_topic_num")
        intAdapter.toJson(writer, value_.focusTopicNum)
        writer.name("qa_item")
        qaItemListAdapter.toJson(writer, value_.qaItem)
        writer.name("items")
        objectAdapter.toJson(writer, value_.items)
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 prefix characters, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FocusPageResponse").append(')')
    }
}
