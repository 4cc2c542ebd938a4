/*
 * Converts ResumeMsg to and from a JSON object with the keys content, timestamp, type, msg_id,
 * is_recall and recall_time. fromJson reads the keys in any order into local nullable holders,
 * then builds a ResumeMsg with its no-argument constructor and overwrites only the properties
 * whose keys appeared. The nested content object is handled by the adapter Moshi supplies for
 * ResumeMsg.Content, and one long adapter serves both timestamp and recall_time. toJson writes the
 * keys in a fixed order.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.support.AppHelpers

public class ResumeMsgJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResumeMsg>() {
  /**
   * The order of these names fixes the index selectName returns (0 for content through 5 for
   * recall_time), so any change here must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "timestamp", "type",
      "msg_id", "is_recall", "recall_time")

  private val contentAdapter: JsonAdapter<ResumeMsg.Content> =
      moshi.adapter(ResumeMsg.Content::class.java, emptySet(), "content")

  private val timestampAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRecall")

  public override fun fromJson(reader: JsonReader): ResumeMsg {
    reader.beginObject()
    // Content is nullable, so a null value cannot mark an absent key; this flag records that the
    // key was present, even when its value read as null.
    var content_set = false
    var content: ResumeMsg.Content? = null
    var timestamp: Long? = null
    var type: String? = null
    var msgId: String? = null
    var isRecall: Boolean? = null
    var recallTime: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            content = contentAdapter.fromJson(reader)
            content_set = true
        }
        // A JSON null for any field other than content throws, naming both the Kotlin property and
        // the JSON key.
        1 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> msgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgId", "msg_id", reader)
        4 -> isRecall = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecall",
            "is_recall", reader)
        5 -> recallTime = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recallTime",
            "recall_time", reader)
        else -> {}
      }
    }
    reader.endObject()
    // Absent keys keep whatever the no-argument constructor set; for example {"type":"a"} yields a
    // ResumeMsg whose type is "a" and whose other properties are left at their defaults.
    return ResumeMsg().apply {
      if (content_set) {
        this.content = content
      }
      this.timestamp = timestamp ?: this.timestamp
      this.type = type ?: this.type
      this.msgId = msgId ?: this.msgId
      this.isRecall = isRecall ?: this.isRecall
      this.recallTime = recallTime ?: this.recallTime
    }
  }

  public override fun toJson(writer: JsonWriter, value: ResumeMsg?) {
    // Null values are refused here; callers that need null support wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("msg_id")
    stringAdapter.toJson(writer, value.msgId)
    writer.name("is_recall")
    booleanAdapter.toJson(writer, value.isRecall)
    writer.name("recall_time")
    // recall_time is written through AppHelpers.writeLongValue, which is handed the same long
    // adapter used for timestamp.
    AppHelpers.writeLongValue(value.recallTime, timestampAdapter, writer)
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ResumeMsg").append(')')
    }
}
