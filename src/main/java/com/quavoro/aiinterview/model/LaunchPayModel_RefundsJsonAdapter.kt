/*
 * Converts LaunchPayModel.Refunds to and from a JSON object with the keys data, has_more, object
 * and url. Values go to Moshi adapters for a List of Any, Boolean and String, and one String
 * adapter serves both object and url. fromJson matches keys by their index in options and clears
 * one mask bit for each key read. It uses the direct constructor only when all four keys were
 * read; otherwise it uses the defaults constructor, which it looks up through reflection once and
 * caches. toJson writes all four keys in a fixed order.
 */
package com.quavoro.aiinterview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // JsonAdapter for LaunchPayModel.Refunds that uses generated code.
 * ```
 */
class LaunchPayModel_RefundsJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchPayModel.Refunds>() {
  /**
   * Indices 0 to 3 follow the key order given in init. They must match the when branches and the
   * mask bits in fromJson.
   */
  private val options: JsonReader.Options

  private val listOfAnyAdapter: JsonAdapter<List<Any>>

  private val booleanAdapter: JsonAdapter<Boolean>

  private val stringAdapter: JsonAdapter<String>

  @Volatile
  private var constructorRef: Constructor<LaunchPayModel.Refunds>? = null

  init {
    val options = JsonReader.Options.of(
      "data",
      "has_more",
      "object",
      "url"
    )
    this.options = options
    val adapter = moshi.adapter<List<Any>>(Types.newParameterizedType(List::class.java,
        Any::class.java), emptySet(), "data")
    this.listOfAnyAdapter = adapter
    val adapter_ = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasMore")
    this.booleanAdapter = adapter_
    val adapter__ = moshi.adapter<String>(String::class.java, emptySet(), "objectX")
    this.stringAdapter = adapter__
  }

  override fun toString(): String {
    val builder = StringBuilder(44)
    builder.append("GeneratedJsonAdapter(").append("LaunchPayModel.Refunds").append(')')
    var sb = builder.toString()
    return sb
  }

  override fun fromJson(reader: JsonReader): LaunchPayModel.Refunds {
    // hasMore starts as false rather than null, so a non-null value can be passed to the primitive
    // boolean parameter of the defaults constructor. The mask bit still marks it to be replaced by
    // its default.
    var hasMore: Boolean? = false
    reader.beginObject()
    // Bit i stays set while key i is missing: data clears 0x1, has_more 0x2, object 0x4 and url
    // 0x8.
    var mask0 = -1
    var data_: List<Any>? = null
    var objectX: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data_ = listOfAnyAdapter.fromJson(reader)
          // An explicit null for any of the four keys throws, naming both the property and the
          // JSON key.
          if (data_ == null) {
            val exception = Util.unexpectedNull("data_", "data",
                        reader)
            throw exception
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasMore = booleanAdapter.fromJson(reader)
          if (hasMore == null) {
            val exception = Util.unexpectedNull("hasMore", "has_more",
                        reader)
            throw exception
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          objectX = stringAdapter.fromJson(reader)
          if (objectX == null) {
            val exception = Util.unexpectedNull("objectX", "object",
                        reader)
            throw exception
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            val exception = Util.unexpectedNull("url", "url",
                        reader)
            throw exception
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with the low four bits cleared, meaning all four keys were read. For
    // example, a payload without url leaves 0xfffffff8 and takes the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LaunchPayModel.Refunds(
          data_ as List<Any>,
          hasMore!!,
          objectX as String,
          url as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<LaunchPayModel.Refunds>? = this.constructorRef
      if (localConstructor == null) {
        // These parameter types must match the defaults constructor's signature: the four
        // properties in order, then the Int mask and the marker type.
        val constructor = LaunchPayModel.Refunds::class.java.getDeclaredConstructor(
                            List::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
           Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        localConstructor = constructor
      }
      // Missing list and string arguments arrive as null and a missing hasMore as false. The
      // constructor replaces each argument whose mask bit is set.
      return localConstructor.newInstance(
          data_,
          hasMore,
          objectX,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LaunchPayModel.Refunds?) {
    // Null values are rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options list, and every property is emitted even
    // if it still holds its default value.
    writer.name("data")
    listOfAnyAdapter.toJson(writer, value_.data)
    writer.name("has_more")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.name("object")
    stringAdapter.toJson(writer, value_.objectX)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
