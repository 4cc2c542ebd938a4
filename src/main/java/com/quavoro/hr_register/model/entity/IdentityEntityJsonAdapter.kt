/*
 * Reads and writes IdentityEntity as a JSON object with the keys name, id_card_no, id_card_type
 * and photo_url. fromJson reads each recognised key through a shared String or Int delegate and
 * records which keys it saw in a bitmask. That mask decides whether the normal constructor or a
 * cached reflective default-argument constructor builds the result. toJson always writes all four
 * keys in one fixed order.
 */
package com.quavoro.hr_register.model.entity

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
   * The position of each key here is the index selectName returns, so it must stay in step with
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id_card_no",
      "id_card_type", "photo_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "idCardType")

  /**
   * Volatile makes a constructor found on one thread visible to other threads; if two threads look
   * it up at the same moment, both store it and the last write stands.
   */
  @Volatile
  private var constructorRef: Constructor<IdentityEntity>? = null

  override fun fromJson(reader: JsonReader): IdentityEntity {
    var name: String? = null
    var idCardNo: String? = null
    // This starts at 0, not null, because when the key is absent the value still goes to an int
    // parameter of the reflective constructor, which cannot accept null.
    var idCardType: Int? = 0
    var photoUrl: String? = null
    reader.beginObject()
    // All bits start set, and reading a key clears that key's bit, so any bit left set marks a
    // parameter that must take its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // When selectName finds no match, the name is still unread, so the name and its value
          // are both skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          idCardNo = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("idCardNo", "id_card_no", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          idCardType = integerAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("idCardType", "id_card_type", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          photoUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("photoUrl", "photo_url", reader)
          mask0 = mask0 and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when the low four bits are cleared, that is, when all four
    // keys were read. Example: a body with only name and id_card_no leaves 0xfffffffc, so the
    // reflective path runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IdentityEntity(
          name = name!!,
          idCardNo = idCardNo!!,
          idCardType = idCardType!!,
          photoUrl = photoUrl!!
      )
    }
    // The parameters are the four fields, then the Int mask, then the marker type, which
    // newInstance receives as null.
    val localConstructor: Constructor<IdentityEntity> = this.constructorRef ?:
        IdentityEntity::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        name,
        idCardNo,
        idCardType,
        photoUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: IdentityEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id_card_no")
    stringAdapter.toJson(writer, value.idCardNo)
    writer.name("id_card_type")
    integerAdapter.toJson(writer, value.idCardType)
    writer.name("photo_url")
    stringAdapter.toJson(writer, value.photoUrl)
    writer.endObject()
  }

  /**
   * A capacity of 36 is the exact length of GeneratedJsonAdapter(IdentityEntity).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("IdentityEntity").append(')') }
}
