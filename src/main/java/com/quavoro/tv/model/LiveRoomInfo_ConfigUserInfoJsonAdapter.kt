/*
 * Converts ConfigUserInfo to and from a JSON object with the keys tag, username and uuid. fromJson
 * reads the keys in any order and skips unknown ones. It fails through unexpectedNull on an
 * explicit null, and through missingProperty once the object is closed if any of the three is
 * absent. toJson writes the same three keys in fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveRoomInfo_ConfigUserInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveRoomInfo.ConfigUserInfo>() {
  /**
   * Positions here are the indexes 0 to 2 that the when branches in fromJson match, so the two
   * lists must change together.
   */
  private val options = JsonReader.Options.of("tag", "username", "uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tag")

  override fun fromJson(reader: JsonReader): LiveRoomInfo.ConfigUserInfo {
    var tag: String? = null
    var username: String? = null
    var uuid: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key overwrites the earlier value.
        0 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
        1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
        2 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after the closing brace is consumed. For example,
    // {"tag":"a","uuid":"b"} fails on username here.
    reader.endObject()
    return LiveRoomInfo.ConfigUserInfo(
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: LiveRoomInfo.ConfigUserInfo?) {
    // A null value is rejected and needs the nullSafe wrapper.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("tag"); stringAdapter.toJson(writer, value.tag)
    writer.name("username"); stringAdapter.toJson(writer, value.username)
    writer.name("uuid"); stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LiveRoomInfo.ConfigUserInfo)"
}
