/*
 * Converts WinnersListModel.WinningItem.User to and from a JSON object keyed by user_name. Reading
 * matches keys against the options table and skips unknown ones, and writing emits only that key.
 * The username is required in both directions.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WinnersListModel_WinningItem_UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WinnersListModel.WinningItem.User>() {
  /**
   * selectName returns 0 for user_name and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_name")

  private val userNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("WinnersListModel.WinningItem.User").append(')')
  }

  override fun fromJson(reader: JsonReader): WinnersListModel.WinningItem.User {
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, and a duplicate user_name overwrites the earlier value.
        0 -> username = userNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("username", "user_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If user_name never appeared, username stays null and missingProperty throws.
    return WinnersListModel.WinningItem.User(
        username = username ?: throw Util.missingProperty("username", "user_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WinnersListModel.WinningItem.User?) {
    // Null values must go through nullSafe(), which writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_name")
    userNameAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
