/*
 * Reads and writes HomeFacadeLivesResponse as a JSON object with the keys conf and data. Each
 * value goes to an adapter that is looked up once from the Moshi instance at construction.
 * fromJson gathers the values into nullable locals while it walks the object, and builds the
 * response only once both are present. toJson emits both keys in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeFacadeLivesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeFacadeLivesResponse>() {
  /**
   * The positions here are the indices that selectName returns, so they must stay matched to the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conf", "data")

  private val confAdapter: JsonAdapter<HomeFacadeLivesResponse.Conf> =
      moshi.adapter<HomeFacadeLivesResponse.Conf>(HomeFacadeLivesResponse.Conf::class.java, emptySet(), "conf")

  private val livesAdapter: JsonAdapter<List<HomeFacadeLivesResponse.HomeFacadeLives>> =
      moshi.adapter<List<HomeFacadeLivesResponse.HomeFacadeLives>>(Types.newParameterizedType(List::class.java,
      HomeFacadeLivesResponse.HomeFacadeLives::class.java), emptySet(), "lives")

  override fun toString(): String = "GeneratedJsonAdapter(HomeFacadeLivesResponse)"

  @Suppress("JSON_FORMAT_REDUNDANT")
  override fun fromJson(reader: JsonReader): HomeFacadeLivesResponse {
    var conf: HomeFacadeLivesResponse.Conf? = null
    var lives: List<HomeFacadeLivesResponse.HomeFacadeLives>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key overwrites the earlier value. An unknown
      // key gives -1, and its name and value are skipped, so {"extra":1} is ignored.
      when (reader.selectName(options)) {
        0 -> conf = confAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conf", "conf",
            reader)
        1 -> lives = livesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lives", "data",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key that never appeared throws here, but an empty data array still yields an empty list.
    return HomeFacadeLivesResponse(
        conf = conf ?: throw Util.missingProperty("conf", "conf", reader),
        lives = lives ?: throw Util.missingProperty("lives", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeFacadeLivesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conf")
    confAdapter.toJson(writer, value_.conf)
    writer.name("data")
    livesAdapter.toJson(writer, value_.lives)
    writer.endObject()
  }
}
