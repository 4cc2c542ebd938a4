/*
 * Converts one ContentId entry, the element type of the MxaBean contentId list, to and from a JSON
 * object with the keys ext_value, index and uuid. ext_value is read with Moshi's untyped adapter,
 * index as a boxed Int and uuid as a string. fromJson tracks the keys it has seen in a three-bit
 * mask and chooses between the direct constructor and a cached defaults constructor. toJson writes
 * the three names in order.
 */
package com.quavoro.job.ui.search.intern

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchInternResponse_Course_MxaBean_ContentIdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchInternResponse.Course.MxaBean.ContentId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ext_value", "index", "uuid")

  /**
   * This is the untyped adapter: JSON objects, arrays, strings, numbers and booleans come back as
   * Map, List, String, Double and Boolean, so ext_value has no fixed shape.
   */
  private val extValueAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "extValue")

  /**
   * The boxed Int lets index hold null. Reading a number that is not a whole int, or is out of
   * range, fails with JsonDataException.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "index")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  @Volatile
  private var constructorRef: Constructor<SearchInternResponse.Course.MxaBean.ContentId>? = null

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("SearchInternResponse.Course.MxaBean.ContentId").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchInternResponse.Course.MxaBean.ContentId {
    var extValue: Any? = null
    var index: Int? = null
    var uuid: String? = null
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
          extValue = extValueAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          index = integerAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          uuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
      }
    }
    reader.endObject()
    // The full mask is 0xfffffff8, with bits 0 to 2 cleared. For example, a body with only uuid
    // leaves 0xfffffffb, so extValue and index take their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are present.
      SearchInternResponse.Course.MxaBean.ContentId(
        extValue = extValue,
        index = index,
        uuid = uuid
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RedundantCast")
      val localConstructor: Constructor<SearchInternResponse.Course.MxaBean.ContentId> =
          this.constructorRef ?: SearchInternResponse.Course.MxaBean.ContentId::class.java.getDeclaredConstructor(
          Any::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // mask0 and a null marker follow the three values, matching the parameter list passed to
      // getDeclaredConstructor above.
      localConstructor.newInstance(
          extValue,
          index,
          uuid,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchInternResponse.Course.MxaBean.ContentId?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ext_value")
    extValueAdapter.toJson(writer, value.extValue)
    writer.name("index")
    integerAdapter.toJson(writer, value.index)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }
}
