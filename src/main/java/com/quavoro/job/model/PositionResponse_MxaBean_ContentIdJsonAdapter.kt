/*
 * Converts the JSON object with the keys ext_value, index and uuid to and from
 * PositionResponse.MxaBean.ContentId. fromJson records which keys appeared in a three-bit mask.
 * When all three are present it calls the constructor directly; otherwise it calls a cached
 * synthetic defaults constructor. toJson writes the three keys in options order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PositionResponse_MxaBean_ContentIdJsonAdapter(moshi: Moshi) :
        JsonAdapter<PositionResponse.MxaBean.ContentId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ext_value", "index", "uuid")

  /**
   * ext_value is accepted in any JSON shape. Moshi's Any adapter yields maps, lists, strings,
   * numbers as Double, booleans or null.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "extValue")

  /**
   * The boxed Integer type lets a JSON null come back as null. It also matches the Integer
   * parameter that the reflective lookup names below.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "index")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  @Volatile
  private var constructorRef: Constructor<PositionResponse.MxaBean.ContentId>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(PositionResponse.MxaBean.ContentId)") }

  override fun fromJson(reader: JsonReader): PositionResponse.MxaBean.ContentId {
    var extValue: Any? = null
    var index: Int? = null
    var uuid: String? = null
    // Each key read clears its bit: ext_value bit 0, index bit 1, uuid bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        extValue = nullableAnyAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffe.toInt()
      }
      1 -> {
        index = nullableIntAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffd.toInt()
      }
      2 -> {
        uuid = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three keys were read. Example: a body with only uuid leaves 0xfffffffb,
    // so extValue and index come from the class defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present, invoke the constructor.
      return PositionResponse.MxaBean.ContentId(
        extValue,
        index,
        uuid
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PositionResponse.MxaBean.ContentId> =
          this.constructorRef ?:
          PositionResponse.MxaBean.ContentId::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask is passed after the three values, so the synthetic constructor replaces the
      // values whose bits are still set; the null fills the marker slot.
      return localConstructor.newInstance(
        extValue,
        index,
        uuid,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PositionResponse.MxaBean.ContentId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ext_value")
    nullableAnyAdapter.toJson(writer, value_.extValue)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
