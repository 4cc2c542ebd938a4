/*
 * Converts WelcomeInfoResponse to and from a JSON object whose four keys are all required.
 * fromJson reads the keys in any order into nullable locals and skips unknown ones. It builds the
 * object only after endObject, and the error names the first absent key in parameter order. toJson
 * writes the keys back in declaration order.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class WelcomeInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WelcomeInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_new", "receive_num",
      "send_num", "welcome_tips")

  /**
   * Requested for the primitive type; one instance serves isNew, and intAdapter likewise serves
   * both receiveNum and sendNum.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "isNew")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "receiveNum")

  /**
   * Types.newParameterizedType keeps the String element type, which a plain class token would lose
   * to erasure.
   */
  private val listAdapter: JsonAdapter<MutableList<String>> =
      moshi.adapter<MutableList<String>>(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "welcomeTips")

  /**
   * An explicit JSON null for any key throws at once via unexpectedNull, while a key never seen
   * throws missingProperty only when the object is built.
   */
  override fun fromJson(reader: JsonReader): WelcomeInfoResponse {
    var isNew: Boolean? = null
    var receiveNum: Int? = null
    var sendNum: Int? = null
    var welcomeTips: MutableList<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Duplicate keys are not rejected: a second is_new simply overwrites the first value.
        0 -> isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "is_new", reader)
        1 -> receiveNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiveNum",
            "receive_num", reader)
        2 -> sendNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendNum", "send_num", reader)
        3 -> welcomeTips = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("welcomeTips",
            "welcome_tips", reader)
      }
    }
    reader.endObject()
    return WelcomeInfoResponse(
        isNew = isNew ?: throw Util.missingProperty("isNew", "is_new", reader),
        receiveNum = receiveNum ?: throw Util.missingProperty("receiveNum", "receive_num", reader),
        sendNum = sendNum ?: throw Util.missingProperty("sendNum", "send_num", reader),
        welcomeTips = welcomeTips ?: throw Util.missingProperty("welcomeTips", "welcome_tips", reader)
    )
  }

  /**
   * Null input throws NullPointerException; callers needing a JSON null should use the nullSafe()
   * wrapper that the message names.
   */
  override fun toJson(writer: JsonWriter, value_: WelcomeInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_new")
    booleanAdapter.toJson(writer, value_.isNew)
    writer.name("receive_num")
    intAdapter.toJson(writer, value_.receiveNum)
    writer.name("send_num")
    intAdapter.toJson(writer, value_.sendNum)
    writer.name("welcome_tips")
    listAdapter.toJson(writer, value_.welcomeTips)
    writer.endObject()
  }

  /**
   * 41 is the exact length of GeneratedJsonAdapter(WelcomeInfoResponse): 20 + 1 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("WelcomeInfoResponse").append(')')
  }
}
