/*
 * Converts RecentUser to and from a JSON object with the keys access_time, avatar, username and
 * uuid. fromJson decodes access_time with Moshi's int adapter and the other three with one shared
 * String adapter. Unknown keys are skipped. An explicit null fails at once, and an absent key
 * fails after the object is closed. toJson writes all four keys in fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveRoomInfo_RecentUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveRoomInfo.RecentUser>() {
  /**
   * Order matters: index 0 here is access_time, which the first when branch expects.
   */
  private val options = JsonReader.Options.of("access_time", "avatar", "username", "uuid")

  /**
   * Asking for the primitive int type gives Moshi's built-in int adapter. It reads only JSON
   * numbers that fit in an Int, so access_time values such as 1.5 fail when read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "accessTime")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatar")

  override fun fromJson(reader: JsonReader): LiveRoomInfo.RecentUser {
    // Boxed Int? lets null mean that access_time has not been seen yet.
    var accessTime: Int? = null
    var avatar: String? = null
    var username: String? = null
    var uuid: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate access_time key overwrites the earlier one.
        0 -> accessTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessTime", "access_time", reader)
        1 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
        2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
        3 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four properties are required, so an object that omits avatar fails here after endObject.
    return LiveRoomInfo.RecentUser(
        accessTime = accessTime ?: throw Util.missingProperty("accessTime", "access_time", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: LiveRoomInfo.RecentUser?) {
    // A null value is rejected and needs the nullSafe wrapper.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("access_time"); intAdapter.toJson(writer, value.accessTime)
    writer.name("avatar"); stringAdapter.toJson(writer, value.avatar)
    writer.name("username"); stringAdapter.toJson(writer, value.username)
    writer.name("uuid"); stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LiveRoomInfo.RecentUser)"
}
