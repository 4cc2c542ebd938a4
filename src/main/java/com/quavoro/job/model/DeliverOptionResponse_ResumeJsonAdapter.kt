/*
 * Converts DeliverOptionResponse.Resume to and from a JSON object whose keys differ from the
 * property names. The constructor asks Moshi once for a Boolean, an Int and a String adapter, and
 * both directions reuse them for every property of that type. fromJson matches keys through a
 * fixed Options table into ten nullable locals and builds the object only after the closing brace.
 * Key order does not matter, but every key must appear with a non-null value; toJson writes all
 * ten keys in one fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeliverOptionResponse_ResumeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliverOptionResponse.Resume>() {
  /**
   * Key order here fixes the indices selectName returns, so index 0 is deliver_able and 9 is
   * zh_uuid; adding or reordering a key means renumbering the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliver_able", "en_other",
      "en_score", "en_uuid", "group_uuid", "resume_name", "stype", "zh_other", "zh_score", "zh_uuid")

  /**
   * Shared by deliver_able, en_other and zh_other; intAdapter and stringAdapter are likewise
   * shared by the two scores and the five string keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDeliverable")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "enScore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "enUuid")

  public override fun fromJson(reader: JsonReader): DeliverOptionResponse.Resume {
    var isDeliverable: Boolean? = null
    var enOther: Boolean? = null
    var enScore: Int? = null
    var enUuid: String? = null
    var groupUuid: String? = null
    var resumeName: String? = null
    var stype: String? = null
    var zhOther: Boolean? = null
    var zhScore: Int? = null
    var zhUuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"stype":"a","en_score":3} this yields 6 then 2; a repeated key lands in the same
      // branch again and its later value overwrites the earlier one, while an explicit JSON null
      // throws at once.
      when (reader.selectName(options)) {
        0 -> {
          isDeliverable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isDeliverable", "deliver_able", reader)
        }
        1 -> {
          enOther = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enOther",
              "en_other", reader)
        }
        2 -> {
          enScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enScore", "en_score",
              reader)
        }
        3 -> {
          enUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enUuid", "en_uuid",
              reader)
        }
        4 -> {
          groupUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupUuid",
              "group_uuid", reader)
        }
        5 -> {
          resumeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resumeName",
              "resume_name", reader)
        }
        6 -> {
          stype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stype", "stype",
              reader)
        }
        7 -> {
          zhOther = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zhOther",
              "zh_other", reader)
        }
        8 -> {
          zhScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zhScore", "zh_score",
              reader)
        }
        9 -> {
          zhUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zhUuid", "zh_uuid",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must come first; skipValue
          // then drops the whole value, nested objects or arrays included, leaving the reader at
          // the next name.
          reader.skipValue()
        }
      }
    }
    // Building waits for the closing brace so every key has been seen; any local still null here
    // was never present, and missingProperty reports it by both property and JSON name.
    reader.endObject()
    return DeliverOptionResponse.Resume(
        isDeliverable = isDeliverable ?: throw Util.missingProperty("isDeliverable",
            "deliver_able", reader),
        enOther = enOther ?: throw Util.missingProperty("enOther", "en_other", reader),
        enScore = enScore ?: throw Util.missingProperty("enScore", "en_score", reader),
        enUuid = enUuid ?: throw Util.missingProperty("enUuid", "en_uuid", reader),
        groupUuid = groupUuid ?: throw Util.missingProperty("groupUuid", "group_uuid", reader),
        resumeName = resumeName ?: throw Util.missingProperty("resumeName", "resume_name", reader),
        stype = stype ?: throw Util.missingProperty("stype", "stype", reader),
        zhOther = zhOther ?: throw Util.missingProperty("zhOther", "zh_other", reader),
        zhScore = zhScore ?: throw Util.missingProperty("zhScore", "zh_score", reader),
        zhUuid = zhUuid ?: throw Util.missingProperty("zhUuid", "zh_uuid", reader)
    )
  }

  /**
   * A null value is rejected instead of being written as JSON null, and keys come out in the order
   * of the options table, not the order they were read in.
   */
  public override fun toJson(writer: JsonWriter, `value`: DeliverOptionResponse.Resume?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliver_able")
    booleanAdapter.toJson(writer, `value`.isDeliverable)
    writer.name("en_other")
    booleanAdapter.toJson(writer, `value`.enOther)
    writer.name("en_score")
    intAdapter.toJson(writer, `value`.enScore)
    writer.name("en_uuid")
    stringAdapter.toJson(writer, `value`.enUuid)
    writer.name("group_uuid")
    stringAdapter.toJson(writer, `value`.groupUuid)
    writer.name("resume_name")
    stringAdapter.toJson(writer, `value`.resumeName)
    writer.name("stype")
    stringAdapter.toJson(writer, `value`.stype)
    writer.name("zh_other")
    booleanAdapter.toJson(writer, `value`.zhOther)
    writer.name("zh_score")
    intAdapter.toJson(writer, `value`.zhScore)
    writer.name("zh_uuid")
    stringAdapter.toJson(writer, `value`.zhUuid)
    writer.endObject()
  }

  /**
   * The capacity 50 is the exact length of the result: 21 characters for the prefix, 28 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DeliverOptionResponse.Resume").append(')') }
}
