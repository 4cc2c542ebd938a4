/*
 * Serialises SendMsgEntity to and from a JSON object with the keys tel, area_code, stype, randstr,
 * ticket and isVoice. tel and area_code are required: a missing one makes fromJson throw after the
 * object ends. The other four are tracked in a bitmask so that absent keys can take constructor
 * defaults. The reflective constructor is used only for partial input, and it is cached in
 * constructorRef after the first lookup.
 */
package com.quavoro.hr_register.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendMsgEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendMsgEntity>() {
  /**
   * The branch numbers in fromJson are indices into this list, so the order matters; isVoice is
   * matched in exactly this camel-case form.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tel", "area_code",
      "stype", "randstr", "ticket", "isVoice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tel")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "isVoice")

  @Volatile
  private var constructorRef: Constructor<SendMsgEntity>? = null

  override fun fromJson(reader: JsonReader): SendMsgEntity {
    var tel: String? = null
    var areaCode: String? = null
    var stype: String? = null
    var randstr: String? = null
    var ticket: String? = null
    // 0 is only a placeholder for the primitive int parameter when the key is absent; the mask bit
    // tells the constructor to use the real default instead.
    var isVoice: Int? = 0
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // No mask bit is cleared here or for area_code, because neither has a default; a missing
        // one is caught later by missingProperty.
        0 -> tel = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("tel", "tel", reader)
        1 -> areaCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("areaCode", "area_code", reader)
        2 -> {
          stype = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("stype", "stype", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // The JSON key is randstr, but the property, and so the error's first argument, is
          // randStr.
          randstr = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("randStr", "randstr", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          ticket = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("ticket", "ticket", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          isVoice = integerAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isVoice", "isVoice", reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // Only bits 0x4 to 0x20 are ever cleared, so with all four optional keys present -1 becomes
    // 0xffffffc3 and bits 0 and 1 stay set. Example: a missing ticket gives 0xffffffd3 and takes
    // the reflective path.
    if (mask0 == 0xffffffc3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SendMsgEntity(
          tel = tel ?: throw Util.missingProperty("tel", "tel", reader),
          areaCode = areaCode ?: throw Util.missingProperty("areaCode", "area_code", reader),
          stype = stype!!,
          randStr = randstr!!,
          ticket = ticket!!,
          isVoice = isVoice!!
      )
    }
    // The parameters are the five String fields, then isVoice as an int, the mask as an int, and
    // the marker.
    val localConstructor: Constructor<SendMsgEntity> = this.constructorRef ?:
        SendMsgEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // tel and area_code are checked again here, so a missing required key throws on both paths
    // before any constructor runs.
    return localConstructor.newInstance(
        /*tel =*/ tel ?: throw Util.missingProperty("tel", "tel", reader),
        /*areaCode =*/ areaCode ?: throw Util.missingProperty("areaCode", "area_code", reader),
        stype,
        randstr,
        ticket,
        isVoice,
        mask0,
        null
    )
  }

  /**
   * Every property is written, so a round trip of an instance always produces all six keys.
   */
  override fun toJson(writer: JsonWriter, value: SendMsgEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tel")
    stringAdapter.toJson(writer, value.tel)
    writer.name("area_code")
    stringAdapter.toJson(writer, value.areaCode)
    writer.name("stype")
    stringAdapter.toJson(writer, value.stype)
    writer.name("randstr")
    stringAdapter.toJson(writer, value.randStr)
    writer.name("ticket")
    stringAdapter.toJson(writer, value.ticket)
    writer.name("isVoice")
    integerAdapter.toJson(writer, value.isVoice)
    writer.endObject()
  }

  /**
   * 35 is the exact length of GeneratedJsonAdapter(SendMsgEntity).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SendMsgEntity").append(')') }
}
