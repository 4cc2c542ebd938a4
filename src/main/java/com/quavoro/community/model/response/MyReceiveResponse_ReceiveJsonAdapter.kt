/*
 * Converts one MyReceiveResponse.Receive entry between JSON and Kotlin. fromJson fills seven local
 * nullable slots in a single pass over the object. It rejects a JSON null for any present key and
 * skips unknown keys. After the closing brace, it requires that all seven keys were seen before
 * calling the constructor. toJson emits the same seven keys in a fixed order.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyReceiveResponse_ReceiveJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyReceiveResponse.Receive>() {
  /**
   * The list order defines the branch numbers, with content as 0 and ip_city as 6; ip_city must
   * stay at index 6 to match its branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "content", "effect_time", "head_url", "nick_name", "post_id",
      "status", "ip_city"
  )

  /**
   * Shared by content, head_url, nick_name and ip_city.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "content"
  )

  /**
   * Shared by effect_time and status; status is read as an Int here, unlike the String status in
   * Letter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.java, emptySet(), "effectTime"
  )

  /**
   * Only post_id uses a Long, so values above the Int maximum of 2147483647 are kept.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(
      Long::class.java, emptySet(), "postId"
  )

  override fun toString(): String = "GeneratedJsonAdapter(MyReceiveResponse.Receive)"

  /**
   * Always returns a Receive or throws; for {"content":"hi","extra":1}, the extra key is skipped,
   * and the call then fails because effect_time is missing.
   */
  override fun fromJson(reader: JsonReader): MyReceiveResponse.Receive {
    var content: String? = null
    var effectTime: Int? = null
    var headUrl: String? = null
    var nickName: String? = null
    var postId: Long? = null
    var status: Int? = null
    var ipCity: String? = null
    reader.beginObject()
    // A repeated key overwrites its earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a null value fails at once, naming both the property and the JSON
        // key.
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
            reader)
        1 -> effectTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("effectTime",
            "effect_time", reader)
        2 -> headUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl", "head_url",
            reader)
        3 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
            "nick_name", reader)
        4 -> postId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "post_id",
            reader)
        5 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        6 -> ipCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ipCity", "ip_city",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array in full, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence checks run in constructor order, so when several keys are missing, the first one
    // reported is the earliest in that order.
    return MyReceiveResponse.Receive(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        effectTime = effectTime ?: throw Util.missingProperty("effectTime", "effect_time", reader),
        headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
        nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
        postId = postId ?: throw Util.missingProperty("postId", "post_id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        ipCity = ipCity ?: throw Util.missingProperty("ipCity", "ip_city", reader)
    )
  }

  /**
   * A null entry is rejected here; a list that may hold nulls needs this adapter wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MyReceiveResponse.Receive?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("effect_time")
    intAdapter.toJson(writer, value_.effectTime)
    writer.name("head_url")
    stringAdapter.toJson(writer, value_.headUrl)
    writer.name("nick_name")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("post_id")
    longAdapter.toJson(writer, value_.postId)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("ip_city")
    stringAdapter.toJson(writer, value_.ipCity)
    writer.endObject()
  }
}
