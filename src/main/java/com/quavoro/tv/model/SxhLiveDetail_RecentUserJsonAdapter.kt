/*
 * Converts a RecentUser to and from a JSON object with the keys access_time, avatar, username and
 * uuid. fromJson reads each key into a nullable local while it scans the object, and builds the
 * object only after the whole object has been read. toJson writes the same four keys in a fixed
 * order. The Int adapter and the shared String adapter are taken from Moshi once, when the adapter
 * is constructed.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SxhLiveDetail_RecentUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SxhLiveDetail.RecentUser>() {
  /**
   * selectName returns a key's index in this list, so branches 0 to 3 in fromJson must follow this
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_time", "avatar",
      "username", "uuid")

  private val accessTimeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "accessTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  public override fun fromJson(reader: JsonReader): SxhLiveDetail.RecentUser {
    var accessTime: Int? = null
    var avatar: String? = null
    var username: String? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null on a known key throws at once through unexpectedNull. A key that never appears
      // is only caught after the loop, through missingProperty. A repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> accessTime = accessTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessTime", "access_time", reader)
        1 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
            "avatar", reader)
        2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        3 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name, so the reader ends up at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SxhLiveDetail.RecentUser(
        accessTime = accessTime ?: throw Util.missingProperty("accessTime", "access_time", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
  }

  /**
   * Only non-null values are accepted; for nullable use, wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: SxhLiveDetail.RecentUser?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_time")
    accessTimeAdapter.toJson(writer, value_.accessTime)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SxhLiveDetail.RecentUser").append(')') }
}
