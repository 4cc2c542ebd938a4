/*
 * Reads and writes PostReplyResponse as a JSON object whose keys are rid and ip_city, with rid
 * stored in the cid property. Both keys are required and non-null. Reading matches keys by index,
 * skips unknown ones, and builds the result after the object closes.
 */
package com.quavoro.community.model.response

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PostReplyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostReplyResponse>() {
  /**
   * Index 0 is rid and index 1 is ip_city, and the when branches below rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rid", "ip_city")
  private val cidAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "cid")

  private val ipCityAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ipCity")

  override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(39,
      "GeneratedJsonAdapter(PostReplyResponse)")

  override fun fromJson(reader: JsonReader): PostReplyResponse {
    var cid: Long? = null
    var ipCity: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // The error messages name both the property cid and the JSON key rid, which ties the two
        // together.
        0 -> cid = cidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "rid", reader)
        1 -> ipCity = ipCityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ipCity", "ip_city",
              reader)

      }
    }
    reader.endObject()
    return PostReplyResponse(
        cid = cid ?: throw Util.missingProperty("cid", "rid", reader),
        ipCity = ipCity ?: throw Util.missingProperty("ipCity", "ip_city", reader)
    )
  }

  /**
   * Writes rid before ip_city. A null value throws instead of emitting JSON null, so callers that
   * need nulls wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PostReplyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rid")
    cidAdapter.toJson(writer, value_.cid)
    writer.name("ip_city")
    ipCityAdapter.toJson(writer, value_.ipCity)
    writer.endObject()
  }
}
