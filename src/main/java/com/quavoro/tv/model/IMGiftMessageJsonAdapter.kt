/*
 * Converts IMGiftMessage to and from a two-key JSON object, with nick_name as a String and gift_id
 * as an Int. fromJson accepts the keys in any order, skips unknown ones and lets a repeated key
 * overwrite the earlier value. Both fields are required, so a null throws while reading and an
 * absent key throws after the object closes.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMGiftMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IMGiftMessage>() {
  /**
   * Index 0 is nick_name and index 1 is gift_id, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nick_name", "gift_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "giftId")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("IMGiftMessage").append(')')
   }

  override fun fromJson(reader: JsonReader): IMGiftMessage {
    var nickName: String? = null
    var giftId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          nickName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("nickName", "nick_name", reader)
        }
        1 -> {
          giftId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("giftId", "gift_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so the whole object has been consumed even when a field then
    // turns out to be missing.
    return IMGiftMessage(
        nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
        giftId = giftId ?: throw Util.missingProperty("giftId", "gift_id", reader)
    )
  }

  /**
   * Always writes both keys; null input throws instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: IMGiftMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nick_name")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("gift_id")
    intAdapter.toJson(writer, value_.giftId)
    writer.endObject()
  }
}
