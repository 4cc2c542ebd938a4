/*
 * Reads and writes QuestionRequest with Moshi's streaming API: a key table maps JSON names to
 * indexes, and three delegate adapters taken once from the Moshi instance handle the values.
 * fromJson gathers fields into nullable locals, then builds the data class, rejecting explicit
 * nulls and absent keys for the three required fields. toJson writes all five keys in a fixed
 * order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionRequest>() {

  /**
   * The order here must match the when branches in fromJson: selectName gives 0 for title through
   * 4 for intern_uuid, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "title",
    "description",
    "topic",
    "new_topic",
    "intern_uuid"
  )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "title")


  private val listOfStringAdapter: JsonAdapter<List<String>> =
    moshi.adapter(Types.newParameterizedType(
      List::class.java,
      String::class.java
    ), emptySet(), "topic")

  /**
   * Also used for intern_uuid; unlike stringAdapter, it passes a JSON null through as Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "newTopic")

  override fun fromJson(reader: JsonReader): QuestionRequest {
    var title: String? = null
    var description: String? = null
    var topic: List<String>? = null
    var newTopic: String? = null
    var internUuid: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          // An explicit null throws here, while an absent key is only caught once the object has
          // been fully read.
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        2 -> {
          topic = listOfStringAdapter.fromJson(reader)
          if (topic == null) {
            throw Util.unexpectedNull("topic", "topic", reader)
          }
        }
        3 -> newTopic = nullableStringAdapter.fromJson(reader)
        4 -> internUuid = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, input holding only title and topic arrives with description still null, so
    // missingProperty throws instead of building the object.
    return QuestionRequest(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      description = description ?: throw Util.missingProperty("description", "description", reader),
      topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
      newTopic = newTopic,
      internUuid = internUuid
    )
  }

  override fun toJson(writer: JsonWriter, value: QuestionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("topic")
    listOfStringAdapter.toJson(writer, value.topic)
    writer.name("new_topic")
    // A null newTopic is written as a null value; whether its key appears depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.newTopic)
    writer.name("intern_uuid")
    nullableStringAdapter.toJson(writer, value.internUuid)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("QuestionRequest").append(')')
  }
}
