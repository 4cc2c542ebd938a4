/*
 * Converts a ReplyRequest to and from a JSON object with answer_id, question_id, comments_id and
 * content, which must be present and non-null, plus an optional reply_id. The reader fills local
 * variables key by key, skips unknown keys and lets a repeated key overwrite the earlier value. It
 * checks the required keys once the object is closed. The writer emits all five keys in the same
 * order every time.
 */
package com.quavoro.question.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReplyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReplyRequest>() {

	private val options: JsonReader.Options = JsonReader.Options.of("answer_id", "question_id", "comments_id", "content", "reply_id")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
			"answerId")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

	/**
	 * This boxed-Long adapter lets reply_id be null, unlike the primitive-typed longAdapter, whose
	 * null results are rejected.
	 */
	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
			"replyId")

	override fun fromJson(reader: JsonReader): ReplyRequest {
		var answerId: Long? = null
		var questionId: Long? = null
		var commentsId: Long? = null
		var content: String? = null
		var replyId: Long? = null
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
					commentsId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsId", "comments_id",
							reader)
				}
				3 -> {
					content = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
							reader)
				}
				4 -> {
					// There is no null check here, so both an explicit null and a missing reply_id
					// leave replyId null, and it goes to the constructor as is.
					replyId = this.nullableLongAdapter.fromJson(reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ReplyRequest(
				answerId ?: throw Util.missingProperty("answerId", "answer_id", reader),
				questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
				commentsId ?: throw Util.missingProperty("commentsId", "comments_id", reader),
				content ?: throw Util.missingProperty("content", "content", reader),
				replyId
		)
	}

	override fun toJson(writer: JsonWriter, value: ReplyRequest?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("answer_id")
		this.longAdapter.toJson(writer, value.answerId)
		writer.name("question_id")
		this.longAdapter.toJson(writer, value.questionId)
		writer.name("comments_id")
		this.longAdapter.toJson(writer, value.commentsId)
		writer.name("content")
		this.stringAdapter.toJson(writer, value.content)
		// reply_id is written even when null; whether a null pair appears in the output depends on
		// the writer's null-serialization setting.
		writer.name("reply_id")
		this.nullableLongAdapter.toJson(writer, value.replyId)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString(34) {
			append("GeneratedJsonAdapter(").append("ReplyRequest").append(')')
		}
	}
}
