/*
 * Converts AdResponse to and from JSON through Moshi, reading and writing one object key whose
 * value is a list of AdBean handled by a delegate list adapter. fromJson records in a bit mask
 * whether that key appeared. When it did, the primary constructor runs directly. Otherwise a
 * constructor looked up by reflection, taking an extra int mask and a marker argument, builds the
 * object. That constructor is cached in a volatile field shared by every call.
 */
package com.quavoro.job.ui.search.common

import com.quavoro.baselibrary_export.AdBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("P_10_21")

  private val listOfAdBeanAdapter: JsonAdapter<List<AdBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdBean::class.java), emptySet(),
      "P_10_21")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; if two threads race,
   * the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<AdResponse>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AdResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AdResponse {
    var P_10_21: List<AdBean>? = null
    // All bits start set; reading the key clears bit 0, so -1 means the key was absent and -2
    // (0xfffffffe) means it was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to a default.
          P_10_21 = listOfAdBeanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("P_10_21", "P_10_21", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"P_10_21":[]} leaves mask0 at -2 and takes this branch, while {} keeps -1 and
    // goes through the reflective constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      AdResponse(
        P_10_21 = P_10_21!!
      )
    } else {
      // Some properties were absent: use the synthetic constructor that fills in defaults.
      val localConstructor: Constructor<AdResponse> = this.constructorRef ?:
          AdResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters were absent; the trailing null fills the
      // marker parameter.
      localConstructor.newInstance(
        P_10_21,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdResponse?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("P_10_21")
    listOfAdBeanAdapter.toJson(writer, value_.P_10_21)
    writer.endObject()
  }
}
