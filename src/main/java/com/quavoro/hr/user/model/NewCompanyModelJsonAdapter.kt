/*
 * Converts NewCompanyModel to and from a JSON object with "uuid" and "token", using one String
 * adapter for both. fromJson clears bit 0 of a mask for uuid and bit 1 for token. It calls the
 * primary constructor only when both were read, and otherwise the cached reflective constructor,
 * which applies the empty-string defaults for the bits left set.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NewCompanyModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewCompanyModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "token")

  /**
   * One adapter serves both properties because each is a plain String with no qualifier
   * annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  @Volatile
  private var constructorRef: Constructor<NewCompanyModel>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NewCompanyModel").append(')') }

  override fun fromJson(reader: JsonReader): NewCompanyModel {
    var _mask0: Int = -1
    var _arg0result: String? = null
    var _arg1result: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _arg0result = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("uuid", "uuid", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          _arg1result = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("token", "token", reader)
          // 0xfffffffd has only bit 1 cleared, the bit that stands for token.
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared. Example: with only uuid present the mask is
    // 0xfffffffe, so the fallback runs with a null token argument and bit 1 set, which yields an
    // empty token.
    return if (_mask0 == 0xfffffffc.toInt()) {
      NewCompanyModel(
          _arg0result!!,
          _arg1result!!
      )
    } else {
      // Missing properties fall back to the synthetic constructor that applies defaults
      val localConstructor: Constructor<NewCompanyModel> = this.constructorRef ?:
          NewCompanyModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          _arg0result,
          _arg1result,
          _mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewCompanyModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
