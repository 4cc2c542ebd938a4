/*
 * Converts IdentityEntity to and from a JSON object keyed name, id_card_no, id_card_type and
 * photo_url. fromJson accepts keys in any order, skips unknown ones, rejects JSON null, and
 * records which keys it saw in a bit mask. If all four keys were seen, it calls the constructor
 * directly. Otherwise it uses the Kotlin defaults constructor through reflection, so absent keys
 * keep their declared defaults.
 */
package com.quavoro.hr.user.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdentityEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdentityEntity>() {
  /**
   * The index of each key here is the value selectName returns, so the when branches in fromJson
   * must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id_card_no",
      "id_card_type", "photo_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "idCardType")

  /**
   * Looked up on the first object that lacks a key and reused after that. Volatile lets other
   * threads see the cached value, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorCache: Constructor<IdentityEntity>? = null

  override fun fromJson(reader: JsonReader): IdentityEntity {
    var name: String? = null
    var idCardNo: String? = null
    // Starts at 0, not null, so the primitive int parameter of the reflective constructor never
    // gets null when the key is absent.
    var idCardType: Int? = 0
    var photoUrl: String? = null
    // A set bit means "use the default". Reading a key clears its bit, from bit 0 for name through
    // bit 3 for photo_url.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          idCardNo = stringAdapter.fromJson(reader)
          if (idCardNo == null) {
            throw Util.unexpectedNull("idCardNo", "id_card_no", reader)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          idCardType = intAdapter.fromJson(reader)
          if (idCardType == null) {
            throw Util.unexpectedNull("idCardType", "id_card_type", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          photoUrl = stringAdapter.fromJson(reader)
          if (photoUrl == null) {
            throw Util.unexpectedNull("photoUrl", "photo_url", reader)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // Example: input with only name and id_card_type gives mask 0xFFFFFFFA, with bits 1 and 3
    // still set. This test fails, and idCardNo and photoUrl fall back to empty strings.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IdentityEntity(
          name = name!!,
          idCardNo = idCardNo!!,
          idCardType = idCardType!!,
          photoUrl = photoUrl!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<IdentityEntity> = this.constructorCache ?: IdentityEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java,  Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorCache = it}
      return localConstructor.newInstance(name, idCardNo, idCardType, photoUrl,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: IdentityEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("id_card_no")
    stringAdapter.toJson(writer, value_.idCardNo)
    writer.name("id_card_type")
    intAdapter.toJson(writer, value_.idCardType)
    writer.name("photo_url")
    stringAdapter.toJson(writer, value_.photoUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("IdentityEntity").append(')') }
}
