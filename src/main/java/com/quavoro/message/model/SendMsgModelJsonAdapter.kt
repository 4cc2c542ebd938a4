/*
 * Converts SendMsgModel to and from a JSON object with the keys body, room_id and to_user_uuid.
 * fromJson clears one bit of mask0 for each key it reads. If all three keys are present, it uses
 * the primary constructor. Otherwise it uses the Kotlin defaults constructor, cached after its
 * first lookup, so that missing fields become the empty-string defaults. toJson always writes all
 * three keys.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SendMsgModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMsgModel>() {
  /**
   * The index of each name here is also its mask0 bit: body is bit 0, room_id bit 1 and
   * to_user_uuid bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body", "room_id", "to_user_uuid")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "body")

  @Volatile
  private var constructor: Constructor<SendMsgModel>? = null

  public override fun fromJson(reader: JsonReader): SendMsgModel {
    reader.beginObject()
    var body: String? = null
    var roomId: String? = null
    var toUserId: String? = null
    // Starting at -1 leaves every bit set, marking each parameter as defaulted until its key is
    // read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            // A JSON null is rejected rather than replaced with the default, so a key is either a
            // string or absent.
            body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "room_id",
                reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
            toUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toUserId",
                "to_user_uuid", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        else -> {}
      }
    }
    reader.endObject()
    // Bits still set in mask0 mark parameters left to their default values.
    return if (mask0 == 0xfffffff8.toInt()) {
      SendMsgModel(
        body = body as String,
        roomId = roomId as String,
        toUserId = toUserId as String
      )
    } else {
      // The defaults constructor takes the three strings, the int mask and a marker; the lookup
      // runs once and is then reused through the volatile field.
      val localConstructor: Constructor<SendMsgModel> = this.constructor
          ?: SendMsgModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // For example, with only body present, mask0 is 0xfffffffe; bits 1 and 2 stay set, so roomId
      // and toUserId become empty strings.
      localConstructor.newInstance(
          body,
          roomId,
          toUserId,
          mask0,
          null
        )
    }
  }

  public override fun toJson(writer: JsonWriter, value: SendMsgModel?) {
    // Null values are refused here; wrap the adapter with nullSafe() to write them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("room_id")
    stringAdapter.toJson(writer, value.roomId)
    writer.name("to_user_uuid")
    stringAdapter.toJson(writer, value.toUserId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SendMsgModel").append(')')
    }
}
