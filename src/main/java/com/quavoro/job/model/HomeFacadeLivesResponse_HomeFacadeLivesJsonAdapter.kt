/*
 * Converts one live entry between a seven-key JSON object and
 * HomeFacadeLivesResponse.HomeFacadeLives. Two shared adapters serve all the fields: the int
 * adapter reads id, state_code and live_type, and the string adapter reads the four text fields.
 * fromJson fills nullable locals in whatever order the keys arrive, and checks that every key was
 * seen before it builds the entry. toJson writes all seven keys back in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeFacadeLivesResponse_HomeFacadeLivesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeFacadeLivesResponse.HomeFacadeLives>() {
  /**
   * This order fixes the index that selectName returns, so id is 0 and live_type is 6, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "small_img_url",
      "state_code", "title", "state_desc", "target_link", "live_type")

  /**
   * The adapter is requested for the primitive int type, so a JSON null in an int field makes the
   * read fail instead of becoming null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "imgUrl")

  override fun toString(): String = "GeneratedJsonAdapter(HomeFacadeLivesResponse.HomeFacadeLives)"

  @Suppress("JSON_FORMAT_REDUNDANT")
  override fun fromJson(reader: JsonReader): HomeFacadeLivesResponse.HomeFacadeLives {
    var id: Int? = null
    var imgUrl: String? = null
    var liveStatus: Int? = null
    var title: String? = null
    var stateDesc: String? = null
    var targetLink: String? = null
    var liveType: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key overwrites the earlier value. A key outside the seven, such as "extra",
      // gets -1 and is skipped along with its value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "small_img_url",
            reader)
        2 -> liveStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveStatus",
            "state_code", reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> stateDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateDesc",
            "state_desc", reader)
        5 -> targetLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetLink",
            "target_link", reader)
        6 -> liveType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveType",
            "live_type", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Any of the seven keys that was never seen throws here, naming both the property and its JSON
    // key, for example imgUrl and small_img_url.
    reader.endObject()
    return HomeFacadeLivesResponse.HomeFacadeLives(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imgUrl = imgUrl ?: throw Util.missingProperty("imgUrl", "small_img_url", reader),
        liveStatus = liveStatus ?: throw Util.missingProperty("liveStatus", "state_code", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        stateDesc = stateDesc ?: throw Util.missingProperty("stateDesc", "state_desc", reader),
        targetLink = targetLink ?: throw Util.missingProperty("targetLink", "target_link",
            reader),
        liveType = liveType ?: throw Util.missingProperty("liveType", "live_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeFacadeLivesResponse.HomeFacadeLives?) {
    // Writing null requires wrapping the adapter in nullSafe; this adapter on its own throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("small_img_url")
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("state_code")
    intAdapter.toJson(writer, value_.liveStatus)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("state_desc")
    stringAdapter.toJson(writer, value_.stateDesc)
    writer.name("target_link")
    stringAdapter.toJson(writer, value_.targetLink)
    writer.name("live_type")
    intAdapter.toJson(writer, value_.liveType)
    writer.endObject()
  }
}
