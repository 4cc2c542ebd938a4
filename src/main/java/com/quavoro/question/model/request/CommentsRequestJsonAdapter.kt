/*
 * Reads and writes a CommentsRequest as a JSON object with the keys answer_id, question_id and
 * content, all three required and non-null. Reading matches each key against a prepared option
 * list, keeps the last value seen for a repeated key and skips unknown keys. It builds the object
 * only after the closing brace, when it can tell which keys never appeared. Writing emits the
 * three keys in a fixed order.
 */
package com.quavoro.question.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CommentsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsRequest>() {

	/**
	 * The order here fixes the indexes selectName returns: 0 for answer_id, 1 for question_id, 2
	 * for content, and -1 for any other key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("answer_id", "question_id", "content")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
			"answerId")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

	override fun fromJson(reader: JsonReader): CommentsRequest {
		var answerId: Long? = null
		var questionId: Long? = null
		var content: String? = null
		reader.beginObject()

		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					answerId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId", "answer_id", reader)
				}
				1 -> {
					questionId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId", "question_id",
							reader)
				}
				2 -> {
					content = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
							reader)
				}
				-1 -> {
					// An unknown key is dropped together with its whole value, nested or not, so
					// extra fields don't fail the read.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A JSON null has already failed with unexpectedNull, so a null local here means the key
		// was absent, which missingProperty reports.
		return CommentsRequest(
				answerId ?: throw Util.missingProperty("answerId", "answer_id", reader),
				questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
				content ?: throw Util.missingProperty("content", "content", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: CommentsRequest?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("answer_id")
		this.longAdapter.toJson(writer, value.answerId)
		writer.name("question_id")
		this.longAdapter.toJson(writer, value.questionId)
		writer.name("content")
		this.stringAdapter.toJson(writer, value.content)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString(37) {
			append("GeneratedJsonAdapter(").append("CommentsRequest").append(')')
		}
	}
}
