/*
 * Converts SaveResumeListDataRequest to and from JSON. info is required, while module and uuid
 * have constructor defaults. fromJson records in a bit mask which of the defaulted keys appeared.
 * When both appear it calls the constructor directly; otherwise it calls, through reflection, a
 * synthetic constructor that fills in the defaults. That reflective constructor is looked up once
 * and cached for later calls.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SaveResumeListDataRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveResumeListDataRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("info", "module", "uuid")

  /**
   * Elements are typed only as subtypes of Any, so they come back as whatever Moshi's Any adapter
   * produces, such as maps for objects and Double for numbers.
   */
  private val listAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.subtypeOf(Any::class.java)), emptySet(), "info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "module")

  /**
   * The cache is Volatile so that a lookup done on one thread is visible to others; if two threads
   * race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<SaveResumeListDataRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SaveResumeListDataRequest").append(')') }

  override fun fromJson(reader: JsonReader): SaveResumeListDataRequest {
    reader.beginObject()
    var info: List<Any>? = null
    var module: String? = null
    var uuid: String? = null
    // Starting from all ones, bit 1 stands for module and bit 2 for uuid, and clearing a bit marks
    // that key as supplied.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> info = listAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("info", "info", reader)

        1 -> {
          module = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("module", "module", reader)
          // 0xfffffffd clears only bit 1, and only after module holds a non-null value.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          uuid = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("uuid", "uuid", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both bits cleared the mask is 0xfffffff9 (-7); if only module was sent the mask stays
    // 0xfffffffb, and the reflective path runs.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SaveResumeListDataRequest(
          info = info ?: throw Util.missingProperty("info", "info", reader),
          module = module as String,
          uuid = uuid as String)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SaveResumeListDataRequest> =
          this.constructorRef ?: SaveResumeListDataRequest::class.java.getDeclaredConstructor(
          List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // module or uuid may be null here; their bits are still set in mask0, so the constructor
      // replaces them with defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          info ?: throw Util.missingProperty("info", "info", reader),
          module,
          uuid,
          mask0,
          null
      )
    }
  }

  /**
   * Defaulted properties are always written as well, so the output always contains all three keys.
   */
  override fun toJson(writer: JsonWriter, value: SaveResumeListDataRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    listAdapter.toJson(writer, value.info)
    writer.name("module")
    stringAdapter.toJson(writer, value.module)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }
}
