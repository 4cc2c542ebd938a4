/*
 * Reads and writes IMWinnerMessage through Moshi, handing the winner_details array to a list
 * adapter whose elements go through the WinnerDetail adapter. fromJson collects each field into a
 * nullable local while it scans the object, then builds the message, so the keys may arrive in any
 * order. toJson writes the four keys in one fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IMWinnerMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IMWinnerMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "winner_description",
      "winner_details", "draw_desc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One String adapter serves both winner_description and draw_desc, because both fields have the
   * same type and no qualifier annotations; the name argument only labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "winnerDescription")

  /**
   * The parameterized List type makes Moshi return its collection adapter, which reads a JSON
   * array element by element; an empty array gives an empty list.
   */
  private val listOfWinnerDetailAdapter: JsonAdapter<List<IMWinnerMessage.WinnerDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IMWinnerMessage.WinnerDetail::class.java),
      emptySet(), "winnerDetails")

  override fun toString(): String = "GeneratedJsonAdapter(IMWinnerMessage)"

  override fun fromJson(reader: JsonReader): IMWinnerMessage {
    var id: Int? = null
    var winnerDescription: String? = null
    var winnerDetails: List<IMWinnerMessage.WinnerDetail>? = null
    var drawDesc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> winnerDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "winnerDescription", "winner_description", reader)
        // A null winner_details throws rather than defaulting to an empty list.
        2 -> winnerDetails = listOfWinnerDetailAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("winnerDetails", "winner_details", reader)
        3 -> drawDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawDesc",
            "draw_desc", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after endObject, so a message that lacks draw_desc is
    // fully consumed before missingProperty throws and names both drawDesc and draw_desc.
    return IMWinnerMessage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        winnerDescription = winnerDescription ?: throw Util.missingProperty("winnerDescription",
            "winner_description", reader),
        winnerDetails = winnerDetails ?: throw Util.missingProperty("winnerDetails",
            "winner_details", reader),
        drawDesc = drawDesc ?: throw Util.missingProperty("drawDesc", "draw_desc", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IMWinnerMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("winner_description")
    stringAdapter.toJson(writer, value_.winnerDescription)
    writer.name("winner_details")
    listOfWinnerDetailAdapter.toJson(writer, value_.winnerDetails)
    writer.name("draw_desc")
    stringAdapter.toJson(writer, value_.drawDesc)
    writer.endObject()
  }
}
