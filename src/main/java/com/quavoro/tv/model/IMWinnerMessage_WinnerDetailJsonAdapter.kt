/*
 * Maps one reward group between JSON and IMWinnerMessage.WinnerDetail, pairing reward_name with
 * its list of winners. The list goes through a Moshi collection adapter, which resolves each
 * element through the Winner type's adapter. Each call handles a single object, so the list
 * adapter in the message adapter calls this once per array element.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IMWinnerMessage_WinnerDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IMWinnerMessage.WinnerDetail>() {
  /**
   * Index 0 is reward_name and index 1 is winners, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reward_name", "winners")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rewardName")

  private val listOfWinnerAdapter: JsonAdapter<List<IMWinnerMessage.WinnerDetail.Winner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IMWinnerMessage.WinnerDetail.Winner::class.java),
      emptySet(), "winners")

  override fun toString(): String = "GeneratedJsonAdapter(IMWinnerMessage.WinnerDetail)"

  override fun fromJson(reader: JsonReader): IMWinnerMessage.WinnerDetail {
    var rewardName: String? = null
    var winners: List<IMWinnerMessage.WinnerDetail.Winner>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rewardName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardName",
            "reward_name", reader)
        // An empty winners array is accepted and gives a group with no winners; only null is
        // refused.
        1 -> winners = listOfWinnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winners",
            "winners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key never appeared, missingProperty reports both the property name and the JSON
    // key, for example rewardName and reward_name.
    return IMWinnerMessage.WinnerDetail(
        rewardName = rewardName ?: throw Util.missingProperty("rewardName", "reward_name", reader),
        winners = winners ?: throw Util.missingProperty("winners", "winners", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IMWinnerMessage.WinnerDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reward_name")
    stringAdapter.toJson(writer, value_.rewardName)
    writer.name("winners")
    listOfWinnerAdapter.toJson(writer, value_.winners)
    writer.endObject()
  }
}
