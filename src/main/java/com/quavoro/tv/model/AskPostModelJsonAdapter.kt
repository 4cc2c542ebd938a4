/*
 * Reads and writes AskPostModel as a JSON object, handing each value to an adapter obtained from
 * the Moshi instance. fromJson accepts the keys in any order and skips unknown ones. It builds the
 * model only after the object closes. toJson always writes act_id, then question.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AskPostModelJsonAdapter(moshi: Moshi) : JsonAdapter<AskPostModel>() {
  /**
   * The key order here fixes the indices selectName returns: 0 for act_id, 1 for question, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("act_id", "question")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "actId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  public override fun fromJson(reader: JsonReader): AskPostModel? {
    var actId: Long? = null
    var question: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull. A repeated key overwrites the earlier value, so the
        // last one wins.
        0 -> actId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId", "act_id", reader)
        1 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and throws missingProperty, so both keys are
    // required.
    return AskPostModel(
        actId = actId ?: throw Util.missingProperty("actId", "act_id", reader),
        question = question ?: throw Util.missingProperty("question", "question", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AskPostModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("act_id")
    longAdapter.toJson(writer, value.actId)
    writer.name("question")
    stringAdapter.toJson(writer, value.question)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of the result: 21 for the prefix, 12 for the name and 1 for
   * the bracket.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AskPostModel").append(')') }
}
