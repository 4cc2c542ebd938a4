/*
 * Moshi adapter that converts ReceiveLetterResponse.PostData to and from a JSON object keyed
 * "nick_name" and "post_id". fromJson reads each known key into a local, skips every other key
 * with its value, and builds the data class only after endObject. toJson rejects a null value and
 * writes both keys in a fixed order.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiveLetterResponse_PostDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceiveLetterResponse.PostData>() {
  /**
   * selectName returns the index of the matched name, so 0 is nickName and 1 is postId; changing
   * this order means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nick_name", "post_id")
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "nickName")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "postId")

  public override fun fromJson(reader: JsonReader): ReceiveLetterResponse.PostData {
    var nickName: String? = null
    var postId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once instead of being treated as an absent key.
        0 -> nickName = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
            "nick_name", reader)
        1 -> postId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId",
            "post_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails only after the whole object is consumed, so {"post_id":5} throws for
    // nick_name here.
    return ReceiveLetterResponse.PostData(
        nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
        postId = postId ?: throw Util.missingProperty("postId", "post_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReceiveLetterResponse.PostData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nick_name")
    nullableStringAdapter.toJson(writer, value_.nickName)
    writer.name("post_id")
    longAdapter.toJson(writer, value_.postId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ReceiveLetterResponse.PostData").append(')') }
}
