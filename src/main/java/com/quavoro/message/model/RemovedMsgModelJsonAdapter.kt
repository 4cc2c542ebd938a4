/*
 * Reads and writes RemovedMsgModel as a JSON object with the keys user_uuid and remove_map. It
 * uses the same mask scheme as the chat model adapter: the mask starts at -1 and each key read
 * clears its bit. If both keys arrive, the plain constructor runs; otherwise a cached reflective
 * constructor fills in the data class defaults, an empty string or an empty HashMap. toJson always
 * writes both keys.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RemovedMsgModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemovedMsgModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_uuid", "remove_map")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Map values are requested as boxed Long because generic type arguments cannot be primitive; the
   * map keys come from JSON object names.
   */
  private val mapAdapter: JsonAdapter<Map<String, Long>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Long::class.javaObjectType), emptySet(), "removeMap")

  @Volatile
  private var cachedConstructor: Constructor<RemovedMsgModel>? = null

  override fun fromJson(reader: JsonReader): RemovedMsgModel {
    var uuid: String? = null
    var removeMap: Map<String, Long>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "user_uuid",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          removeMap = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("removeMap",
              "remove_map", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constant 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were seen. With
    // only user_uuid present the mask is 0xfffffffd, bit 1 stays set, and the defaults constructor
    // supplies the empty map for removeMap.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return RemovedMsgModel(
          uuid = uuid!!,
          removeMap = removeMap!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RemovedMsgModel> = this.cachedConstructor ?:
          RemovedMsgModel::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.cachedConstructor = it }
      return localConstructor.newInstance(
          uuid,
          removeMap,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemovedMsgModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("remove_map")
    mapAdapter.toJson(writer, value_.removeMap)
    writer.endObject()
  }

  /**
   * Capacity 37 is the length of "GeneratedJsonAdapter(" (21) plus "RemovedMsgModel" (15) plus the
   * closing parenthesis (1).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RemovedMsgModel").append(')') }
}
